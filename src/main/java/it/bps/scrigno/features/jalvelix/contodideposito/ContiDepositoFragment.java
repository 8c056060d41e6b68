/*
 * Dialog fragment listing deposit accounts grouped by status, with three status lists and two
 * selection lists, plus two expandable sections. onCreate builds the Dagger component by hand and
 * injects the view model; onCreateView inflates the binding, creates the adapters and binds the
 * view model. onStart and onStop start and stop the view model, which calls back through the
 * ContiDepositoView methods to fill the lists, navigate, toggle sections or report errors. Because
 * the adapters are created in onCreateView, onContiRecieved works only after the view exists.
 */
package it.bps.scrigno.features.jalvelix.contodideposito;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ContoDiDepositoBinding;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.jalvelix.presenter.contodeposito.ContiDepositoView;
import app.jalvelix.presenter.contodeposito.OpenContoDepositoRunnable;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.BindedItemsAdapter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideContoDiDepositoViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContiDepositoFragment extends BaseDialogFragment implements ContiDepositoView {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Adapters for the per-status lists; each is created in setupGui and refilled by
     * onContiRecieved.
     */
    private BindedItemsAdapter<ContoDepositoItemViewModel> mContiAttiviAdapter;
    private BindedItemsAdapter<ContoDepositoItemViewModel> mContiEstintiAdapter;
    private BindedItemsAdapter<ContoDepositoItemViewModel> mContiFuturiAdapter;

    /**
     * Selection lists for ATTIVO and FUTURO accounts; they use the compact
     * item_conto_deposito_number layout.
     */
    private BindedItemsAdapter<ContoDepositoItemViewModel> mSelectContiAttiviAdapter;
    private BindedItemsAdapter<ContoDepositoItemViewModel> mSelectContiFuturiAdapter;
    private ContoDiDepositoBinding mBinding;
    /**
     * Public so the generated members injector can assign it directly; it is set in onCreate,
     * before any view callback.
     */
    @Inject
    public ContoDiDepositoViewModel viewModel;

    public ContiDepositoFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // builds the component for this view and injects the view model
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The module is built with this fragment and then read back from the component as the
        // first argument of the provider method below.
        builder.viewModelModule = new ViewModelModule(this);
        DaggerAppComponent component = builder.build();
        // Builds the view model from the component's interactor and label resolver providers and
        // assigns it through the injector's static method instead of a component inject call.
        ContiDepositoFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideContoDiDepositoViewModelFactory.provideContoDiDepositoViewModel(component.viewModelModule,
                        component.interactorProvider.get(), component.labelResolverProvider.get()));
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_conti_deposito, container, false);
        // Creates the adapters before the view model is bound, so they exist by the time onStart
        // asks the view model for data.
        setupGui();
        mBinding.setViewModel(viewModel);

        return mBinding.getRoot();
    }

    public static ContiDepositoFragment newInstance() {
        return new ContiDepositoFragment();
    }

    private void setupGui() {
        mContiAttiviAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito);
        // No item animator, so replacing a dataset redraws rows without change animations.
        mBinding.recyclerFirst.setItemAnimator(null);
        mBinding.recyclerFirst.setAdapter(mContiAttiviAdapter);
        mBinding.recyclerFirst.setLayoutManager(new LinearLayoutManager(getContext()));

        // Future accounts go in recyclerThird and extinct ones in recyclerSecond, so the recycler
        // names do not follow the status order.
        mContiFuturiAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito);
        mBinding.recyclerThird.setItemAnimator(null);
        mBinding.recyclerThird.setAdapter(mContiFuturiAdapter);
        mBinding.recyclerThird.setLayoutManager(new LinearLayoutManager(getContext()));

        mContiEstintiAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito);
        mBinding.recyclerSecond.setItemAnimator(null);
        mBinding.recyclerSecond.setAdapter(mContiEstintiAdapter);
        mBinding.recyclerSecond.setLayoutManager(new LinearLayoutManager(getContext()));

        mBinding.recyclerFourth.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectContiAttiviAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito_number);
        mBinding.recyclerFourth.setItemAnimator(null);
        mBinding.recyclerFourth.setAdapter(mSelectContiAttiviAdapter);

        mBinding.recyclerFifth.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectContiFuturiAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito_number);
        mBinding.recyclerFifth.setItemAnimator(null);
        mBinding.recyclerFifth.setAdapter(mSelectContiFuturiAdapter);


    }

    /**
     * For expanded true the arrow turns from 90 to 0 degrees, closing it; for false it turns from
     * 0 to 90, opening it. The turn is about the icon's centre and lasts 250 ms.
     */
    private void toggleArrow(boolean expanded) {
        RotateAnimation rotate;
        if (expanded) {
            rotate = new RotateAnimation(90, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(0, 90, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        rotate.setDuration(250);
        // Keeps the final angle after the animation ends; without it the icon would snap back to
        // its resting drawable.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.arrowIcon.startAnimation(rotate);
    }

    /**
     * Collapses both sections and resets the arrow icon. The arrow is rotated back only if
     * expandableFirst reported expanded before collapse().
     */
    @Override
    public void closeExpandableSelections() {
        mBinding.expandableSecond.collapse();
        mBinding.recyclerFirst.setVisibility(View.VISIBLE);
        // Read before collapse() changes the state, since it decides whether the arrow must be
        // turned back.
        boolean firstWasExpanded = mBinding.expandableFirst.isExpanded();
        mBinding.expandableFirst.collapse();
        mBinding.recyclerFirst.setVisibility(View.VISIBLE);
        // Resets the icon drawable; the rotation below then animates it from 90 back to 0 only
        // when the section had been open.
        mBinding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_arrow_rigth_white_profilo));

        if (firstWasExpanded) {
            toggleArrow(firstWasExpanded);
        }

    }


    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void goToContiDepsoitoListWithStatus(String idRapporto, ContoDiDepositoStatus status) {
        // Opens the full-screen activity on the account list for one status; the extra keys must
        // match the ones that activity reads.
        final Intent i = new Intent(getContext(), JalveLixFullScreenActivity.class);
        i.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.CONTO_DEPOSITO_LIST);
        i.putExtra("PARAMS", idRapporto);
        i.putExtra("CONTO_STATUS", status);
        startActivity(i);
    }

    @Override
    public void goToDetail(String idRapporto, String numeroPartita, ContoDiDeposito conto) {
        // Opens the detail section, passing the relationship id, the item number and the account
        // itself.
        final Intent i = new Intent(getContext(), JalveLixFullScreenActivity.class);
        i.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.CONTO_DEPOSITO_DETTAGLIO);
        i.putExtra("PARAMS", idRapporto);
        i.putExtra("NUMERO_PARTITA", numeroPartita);
        i.putExtra("CONTO_DI_DEPOSITO", conto);
        startActivity(i);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onContiRecieved(Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contiDepositoMap, Map<ContoDiDepositoStatus,
                List<ContoDepositoItemViewModel>> contiDepositoSelectionMap) {
        // Map.get returns null for a status absent from the map, so that null is what setDataset
        // receives.
        mContiAttiviAdapter.setDataset(contiDepositoMap.get(ContoDiDepositoStatus.ATTIVO));
        mContiFuturiAdapter.setDataset(contiDepositoMap.get(ContoDiDepositoStatus.FUTURO));
        mContiEstintiAdapter.setDataset(contiDepositoMap.get(ContoDiDepositoStatus.ESTINTO));

        // Only ATTIVO and FUTURO have selection lists; ESTINTO entries in the selection map are
        // ignored.
        mSelectContiAttiviAdapter.setDataset(contiDepositoSelectionMap.get(ContoDiDepositoStatus.ATTIVO));
        mSelectContiFuturiAdapter.setDataset(contiDepositoSelectionMap.get(ContoDiDepositoStatus.FUTURO));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called from onStart and onStop, so the view model restarts each time the fragment
        // becomes visible again, not once per view creation.
        viewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException e) {
        FragmentActivity activity = getActivity();
        // The error is shown only when the host is a BaseActivity and is dropped otherwise;
        // runOnUiThread runs the runnable at once on the UI thread or posts it there.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(new OpenContoDepositoRunnable(activity, e));
        }
    }

    @Override
    public void toggleContiAttiviList() {
        // The arrow animates from the current state before toggle() flips it.
        toggleArrow(mBinding.expandableFirst.isExpanded());
        mBinding.expandableFirst.toggle();
    }

    @Override
    public void toggleContiFuturiList() {
        // The second section has no arrow to animate.
        mBinding.expandableSecond.toggle();
    }

    public void updateContiLists(Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contiAttiviList,
                                 Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contiSelectedList) {
        // Public entry point with the same effect as the view callback.
        onContiRecieved(contiAttiviList, contiSelectedList);
    }


    @Override
    public void willShow(boolean userIsAuthenticated) {

    }

}
