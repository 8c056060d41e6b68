/*
 * Hosts the list of orders for one rapporto. In onCreate it builds its OrdiniInEssereViewModel,
 * then binds it to the layout, and it forwards navigation requests from the view model to the host
 * activity. The view model calls back through the OrdiniInEssereView methods, which deliver rows
 * to the adapter and errors to a UI-thread task. Loading starts on each resume and stops on each
 * pause. Call order matters: onAttach runs before onCreate, so the navigator reaches the module,
 * and the arguments must carry ID_RAPPORTO, which newInstance ensures.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideOrdiniInEssereViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import app.databinding.OrdiniInEssereBinding;
import app.jalvelix.presenter.JalveLixNavigator;
import app.garsavex.ordiniinessere.OpenOrdiniInEssereTask;
import app.garsavex.ordiniinessere.OrdiniInEssereView;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;

public class OrdiniInEssereFragment extends BaseDialogFragment implements OrdiniInEssereView {

    /**
     * Argument key for the rapporto id; newInstance writes it and onCreate reads it back.
     */
    public static final String ID_RAPPORTO = "ID_RAPPORTO";

    @Inject
    public OrdiniInEssereViewModel viewModel;

    private OrdiniInEssereAdapter mAdapter;
    private OrdiniInEssereBinding mBinding;
    /**
     * Host activity as navigator. It is set in onAttach only when the host implements
     * JalveLixNavigator, and cleared in onDetach.
     */
    private JalveLixNavigator mContainerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so mContainerView is already set here. It is null if the
        // host is not an JalveLixNavigator.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // Hands this fragment and the navigator to the module that is used below to build the view
        // model.
        builder.applicationModule = new ViewModelModule(this, mContainerView);
        DaggerAppComponent appComponent = builder.build();
        // Builds the view model from the module, the component's model and its resource provider,
        // then stores it in the public viewModel field.
        OrdiniInEssereFragment_MembersInjector.injectViewModel(this, ViewModelModule_ProvideOrdiniInEssereViewModelFactory.provideOrdiniInEssereViewModel(appComponent.applicationModule, appComponent.ordiniInEssereModel.get(), appComponent.resourceProvider.get()));
        // getArguments() has the id only for instances made through newInstance. The id must be
        // set here, before onResume starts loading, because every request and row uses it.
        viewModel.setIdRapporto(getArguments().getString(ID_RAPPORTO));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ordini_in_essere, container, false);

        // setupGui reads mBinding, so it must come after the inflate.
        setupGui();

        mBinding.setViewModel(viewModel);

        return mBinding.getRoot();
    }

    public static OrdiniInEssereFragment newInstance(String idRapporto) {
        // Rejects a null id up front, so onCreate never stores a missing id in the view model.
        if (idRapporto == null)
            throw new ValidationException("IdRapporto musn't be null");

        Bundle args = new Bundle();
        args.putString(ID_RAPPORTO, idRapporto);

        OrdiniInEssereFragment fragment = new OrdiniInEssereFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupGui() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new OrdiniInEssereAdapter(R.layout.item_ordine_in_essere);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void back() {
        // Resets the static TimeSpanFilterManager before leaving the screen.
        TimeSpanFilterManager.reset();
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
    public void goToFilterScreen(TimeSpanFilter.Target dynamicFields, TimeSpanFilter timeSpanFilter) {
        // Needs an attached JalveLixNavigator host, because mContainerView is null otherwise.
        mContainerView.goToFilterScreen(dynamicFields, timeSpanFilter);
    }

    @Override
    public void goToOrdiniInEssereDetail(String idRapporto, String idOrdine, OrdineInEssere ordineInEssere) {
        mContainerView.goToOrdiniInEssereDetail(idRapporto, idOrdine, ordineInEssere);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JalveLixNavigator) {
            mContainerView = (JalveLixNavigator) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContainerView = null;
    }

    @Override
    public void onOrdiniInEssereRecieved(List<OrdineInEssereViewModel> ordineInEssereViewModels) {
        // Called from the view model's subscriber on the main thread; it replaces the adapter's
        // whole dataset.
        mAdapter.setDataset(ordineInEssereViewModels);
    }

    /**
     * Subscribes on each resume. onPause releases the subscription, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.onViewCreated();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing also hides the progress dialog, through the view model's doOnUnsubscribe
        // hook.
        viewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException e) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            // Only BaseActivity hosts show the error. runOnUiThread runs the task at once when
            // already on the UI thread, and posts it otherwise.
            activity.runOnUiThread(new OpenOrdiniInEssereTask(activity, e));
        }
    }

    @Override
    public void willShow(boolean b) {

    }

}
