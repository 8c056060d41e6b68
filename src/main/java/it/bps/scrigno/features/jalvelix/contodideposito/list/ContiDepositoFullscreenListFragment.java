/*
 * Shows a full-screen list of deposit accounts for one relationship id, filtered by a status.
 * newInstance packs the id and status into the arguments, and onCreate builds the dependency
 * component, injects the view model and hands it both values. onStart asks the view model to load,
 * and the result comes back through onContiDepositoListRecieved into the adapter built in
 * setupGui; onStop cancels that load. A host activity that implements JalveLixNavigator is
 * captured in onAttach and used for detail navigation until onDetach clears it.
 */
package it.bps.scrigno.features.jalvelix.contodideposito.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ContiDepositoFullscreenListBinding;
import app.jalvelix.presenter.JalveLixNavigator;
import app.jalvelix.presenter.contodeposito.list.ContiDepositoListView;
import app.jalvelix.presenter.contodeposito.list.OpenContiListRunnable;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.BindedItemsAdapter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

public class ContiDepositoFullscreenListFragment extends BaseDialogFragment implements ContiDepositoListView {
    /**
     * Argument keys written by newInstance and read back in onCreate, so both sides must use the
     * same constants for the values to survive.
     */
    public static final String ID_RAPPORTO = "ID_RAPPORTO";
    public static final String CONTO_DI_DEPOSITO_STATUS = "CONTO_DI_DEPOSITO_STATUS";
    private ContiDepositoFullscreenListBinding mBinding;

    @Inject
    public ContiDepositoFullscreenListViewModel viewModel;

    /**
     * Host navigator, set only while attached to a host implementing JalveLixNavigator and null at
     * any other time.
     */
    private JalveLixNavigator mContainerView;
    /**
     * Created in setupGui during onCreateView; each onContiDepositoListRecieved call replaces its
     * items with the delivered list.
     */
    private BindedItemsAdapter<ContoDepositoItemViewModel> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so mContainerView is already set here when the host
        // implements JalveLixNavigator. Otherwise the module receives null.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this, mContainerView);
        DaggerAppComponent component = builder.build();

        // The view model is built directly from the component's module and providers and assigned
        // through the injector's static setter, so the @Inject field is filled before the
        // arguments are copied into it below.
        ContiDepositoFullscreenListFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideContiDepositoFullscreenListViewModelFactory.provideContiDepositoFullscreenListViewModel(component.viewModelModule,
                        component.contiDepositoListDependenciesProvider.get(), component.labelResolverProvider.get()));
        // Both argument keys are read here, so the fragment is expected to be created through
        // newInstance, which always stores them.
        viewModel.setIdRapporto(getArguments().getString(ID_RAPPORTO));
        viewModel.setContoDiDepositoStatus((ContoDiDepositoStatus)getArguments().getSerializable(CONTO_DI_DEPOSITO_STATUS));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_conti_deposito_list, container, false);

        // setupGui must run after inflation because it reads the recycler view from the binding.
        setupGui();
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    /**
     * Rejects a null id or status with IllegalArgumentException, since onCreate passes both
     * straight on to the view model.
     */
    public static ContiDepositoFullscreenListFragment newInstance(String idRapporto, ContoDiDepositoStatus status) {
        if(idRapporto == null || status == null)
            throw new IllegalArgumentException("Arguments musn't be null");

        Bundle bundle = new Bundle();
        bundle.putString(ID_RAPPORTO, idRapporto);
        bundle.putSerializable(CONTO_DI_DEPOSITO_STATUS, status);
        ContiDepositoFullscreenListFragment frag = new ContiDepositoFullscreenListFragment();
        frag.setArguments(bundle);

        return frag;
    }

    private void setupGui() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BindedItemsAdapter<>(R.layout.item_conto_deposito);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void back() {
        // Forwards the back press only while attached; after detach getActivity() returns null and
        // the call does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void goToDetail(String idRapporto, String nomeRapporto, ContoDiDeposito contoDiDeposito) {
        // This needs a host implementing JalveLixNavigator and an attached fragment.
        // Otherwise mContainerView is null.
        mContainerView.goToContoDepositoDetail(idRapporto, contoDiDeposito, nomeRapporto);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement JalveLixNavigator is still accepted, and only detail
        // navigation depends on the reference.
        if (context instanceof JalveLixNavigator) {
            mContainerView = (JalveLixNavigator) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onContiDepositoListRecieved(List<ContoDepositoItemViewModel> contoDepositoListRecieved) {
        // Runs on the main thread, because the view model's subscriber sits after
        // observeOn(mainThread) in the chain.
        mAdapter.setDataset(contoDepositoListRecieved);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference stops the fragment holding the activity after detach;
        // onAttach sets it again on reattach.
        mContainerView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start begins a new load, and onStop must pair with it because the view model keeps
        // only one subscription.
        viewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing cancels a load still in flight, so its callbacks no longer reach a stopped
        // fragment.
        viewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException e) {
        FragmentActivity activity = getActivity();
        // Errors are shown only under a BaseActivity host: OpenContiListRunnable is posted to the
        // UI thread with the activity and the exception, and any other host gets nothing.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(new OpenContiListRunnable(activity, e));
        }
    }

    @Override
    public void willShow(boolean isBackNAvigation) {

    }

}
