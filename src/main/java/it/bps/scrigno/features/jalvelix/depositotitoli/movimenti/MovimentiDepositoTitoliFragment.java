/*
 * Shows the list of Movimento items for the rapporto id passed to newInstance, bound to a
 * MovimentiDepositoTitoliViewModel. onCreate builds the view model and hands it the id, and
 * onCreateView inflates the layout and installs the list adapter. onResume starts the view model's
 * loading and onPause stops it. The view model calls back through the MovimentiView methods here:
 * results go into the adapter, navigation goes to the host captured in onAttach, and failures are
 * posted to the activity's UI thread.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.MovimentiDepositoTitoliBinding;
import app.jalvelix.presenter.JalveLixNavigator;
import jalvelix.depositotitoli.view.movimenti.MovimentiOperationFailedRunnable;
import jalvelix.depositotitoli.view.movimenti.MovimentiView;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

public class MovimentiDepositoTitoliFragment extends BaseDialogFragment implements MovimentiView {

    /**
     * Bundle key under which newInstance stores the rapporto id and onCreate reads it back.
     */
    public static final String ID_RAPPORTO = "ID_RAPPORTO";

    private JalveLixNavigator mContainerView;

    private MovimentiDepositoTitoliBinding mBinding;

    private MovimentiDepositoTitoliAdapter mAdapter;

    @Inject
    public MovimentiDepositoTitoliViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is built by hand with a ViewModelModule holding this fragment, and the
        // view model is written into the field directly. This has to happen before setIdRapporto
        // below and before onResume starts loading.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        DaggerAppComponent component = builder.build();
        MovimentiDepositoTitoliFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideMovimentiDepositoTitoliViewModelFactory.provideMovimentiDepositoTitoliViewModel(component.viewModelModule,
                        component.movimentiModelProvider.get(), component.resourceProviderProvider.get()));
        // The id comes from the arguments written by newInstance; a fragment created without them
        // has no id to read here.
        viewModel.setIdRapporto(getArguments().getString(ID_RAPPORTO));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposito_titoli_movimenti, container, false);
        // The adapter is installed before the view model is bound, so results delivered through
        // onMovimentiRecieved find mAdapter already set.
        setupGui();
        mBinding.setMovimentiViewModel(viewModel);
        return mBinding.getRoot();
    }

    public static MovimentiDepositoTitoliFragment newInstance(String idRapporto) {
        // A null id is rejected here, before any fragment exists, instead of surfacing later in
        // onCreate.
        if (idRapporto == null) throw new ValidationException("IdRapporto musn't be null");

        Bundle b = new Bundle();
        b.putString(ID_RAPPORTO, idRapporto);

        MovimentiDepositoTitoliFragment movimentiDepositoTitoliFragment = new MovimentiDepositoTitoliFragment();
        movimentiDepositoTitoliFragment.setArguments(b);
        return movimentiDepositoTitoliFragment;
    }

    private void setupGui() {
        mBinding.movimentiList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MovimentiDepositoTitoliAdapter(R.layout.item_movimento_deposito_titoli);
        mBinding.movimentiList.setAdapter(mAdapter);
    }

    @Override
    public void back() {
        // Resets the static TimeSpanFilterManager before leaving. When the fragment is detached
        // there is no activity, and nothing is popped.
        TimeSpanFilterManager.reset();
        ComponentActivity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    @Override
    public void willShow(boolean show) {

    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void goToFilterScreen(TimeSpanFilter.Target target, TimeSpanFilter filter) {
        mContainerView.goToFilterScreen(target, filter);
    }

    @Override
    public void goToMovimentoDetail(String idRapporto, String numReg, Movimento m) {
        mContainerView.goToMovimentoDetail(idRapporto, numReg, m);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Navigation needs the host to implement JalveLixNavigator. Otherwise
        // mContainerView stays null and both navigation calls throw.
        if (context instanceof JalveLixNavigator)
            mContainerView = (JalveLixNavigator) context;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onMovimentiRecieved(List<MovimentoViewModel> movimentiViewModels) {
        // Replaces all rows at once; the view model calls this only with a non-empty list.
        mAdapter.setDataset(movimentiViewModels);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load subscription starts on every resume and is released in onPause.
        viewModel.onViewCreated();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the subscription started in onResume; the view model's doOnUnsubscribe then
        // hides the progress dialog.
        viewModel.onViewDestroyed();
    }

    @Override
    public void operationFailed(ValidationException exception) {
        FragmentActivity activity = getActivity();
        // Failures are shown only when the host is a BaseActivity; with any other host they are
        // not shown at all.
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(new MovimentiOperationFailedRunnable(activity, exception));
        }
    }

}
