/*
 * Shows the securities of one managed-portfolio report as a list in a dialog fragment, and opens a
 * security's detail screen. The grouping title and the report code come in through the arguments
 * set by newInstance. onCreate copies them to fields, and the view model reads them back through
 * getRaggruppamento and getRapporto. onCreate also builds the view model by hand and injects it
 * before onCreateView binds it to the layout. Loading runs between onResume and onPause, and the
 * view model answers through onPortafoglioTitoliRecieved or operationFailed.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PortafoglioTitoliGPBinding;
import app.garsavex.gestionepatrimoniale.GarsavexManagerHolder;
import jalvelix.portafoglio.OpenPortafoglioRunnable;
import jalvelix.portafoglio.PortafoglioTitoliView;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;
import it.bps.scrigno.features.jalvelix.adapters.TitoliAdapter;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

public class PortafoglioTitoliGPFragment extends BaseDialogFragment implements PortafoglioTitoliView {

    private static final String REPORT = "REPORT";
    private static final String TITLE_GROUP = "TITLE_GROUP";

    /**
     * Assigned in onCreate through the members injector, so it is already set when onCreateView
     * binds it and when onResume calls it.
     */
    @Inject
    public PortafoglioTitoliGPViewModel viewModel;
    /**
     * Created in onCreateView; the recycler setup reads it from there.
     */
    private PortafoglioTitoliGPBinding mBinding;
    private String titleGroup;
    private String rapporto;
    /**
     * Created when the recycler is set up in onCreateView; it receives each loaded list.
     */
    private TitoliAdapter mTitoliAdapter;
    public static final int DEFAULT_VALUE = 0x00000000;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component each time the fragment is created, with a ViewModelModule
        // wrapping this fragment as the view. The module's factory then builds the view model from
        // the component's manager and store, paired in a GarsavexManagerHolder, and from its label
        // resolver.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        DaggerAppComponent appComponent = builder.build();
        PortafoglioTitoliGPViewModel model = ViewModelModule_ProvidePortafoglioTitoliGPViewModelFactory.providePortafoglioTitoliGPViewModel(
                appComponent.viewModelModule,
                new GarsavexManagerHolder(appComponent.garsavexManagerProvider.get(), appComponent.garsavexStoreProvider.get()),
                appComponent.labelResolverProvider.get());
        // Writes the field directly through the injector's static helper instead of going through
        // a provider.
        PortafoglioTitoliGPFragment_MembersInjector.injectViewModel(this, model);
        // Without arguments, as when the fragment is made without newInstance, both fields stay
        // null, and so do the values the view model reads.
        if (getArguments() != null) {
            titleGroup = getArguments().getString(TITLE_GROUP);
            setRagruppamento(titleGroup);
            rapporto = getArguments().getString(REPORT);
            setRapporto(rapporto);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_portafoglio_titoli_gp, container, false);
        // Reads mBinding, so it must run after the inflate.
        setupGui();
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    private void initRecyclerViews(final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTitoliAdapter = new TitoliAdapter();
        recyclerView.setAdapter(mTitoliAdapter);
    }

    public static PortafoglioTitoliGPFragment newInstance(final String titleGroup, final String report) {
        // Both values are required, so a null one throws here before any fragment is created.
        if(titleGroup == null || report == null)
            throw new IllegalArgumentException("Arguments musn't be null");
        PortafoglioTitoliGPFragment portafoglioTitoliGPFragment = new PortafoglioTitoliGPFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_GROUP, titleGroup);
        bundle.putString(REPORT, report);
        portafoglioTitoliGPFragment.setArguments(bundle);
        return portafoglioTitoliGPFragment;
    }

    private void setupGui() {
        initRecyclerViews(mBinding.recyclerView);
    }

    @Override
    public void back() {
        // getActivity returns null once the fragment is detached, and then the call does nothing.
        ComponentActivity activity = getActivity();
        if(activity != null)
            activity.onBackPressed();
    }

    @Override
    public String getRaggruppamento() {
        return this.titleGroup;
    }

    @Override
    public String getRapporto() {
        return this.rapporto;
    }

    /**
     * Opens the full-screen host on the detail section with the selected security as an extra,
     * then applies the slide-right transition to the current activity.
     */
    public void goToDettaglioTitoloGestionePatrimoniale(final TitoloInvestimento titoloInvestimento){
        Intent intent = new Intent(getContext(), JalveLixFullScreenActivity.class);
        intent.putExtra("SESTION_TO_LOAD", JalveLixFullScreenActivity.Section.GESTIONE_PATRIMONIALE_DETTAGLIO_TITOLO);
        intent.putExtra("TITOLO_INVESTIMENTO", titoloInvestimento);
        startActivity(intent);
        DialogUtils.applySlideRightTransition(getActivity());
    }

    /**
     * Loading starts on every resume and its subscription is cancelled in onPause, so coming back
     * to the screen loads again.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.onViewCreated();
    }

    @Override
    public void willShow(boolean willShow) {
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onViewDestroyed();
    }

    @Override
    public void onPortafoglioTitoliRecieved(List<TitoloInvestimentoViewModel> datasetTitoli) {
        // Called on the main thread, because the view model observes on it. The adapter already
        // exists, since onCreateView runs before onResume starts loading.
        mTitoliAdapter.setDataset(datasetTitoli);
    }

    @Override
    public void operationFailed(ValidationException validationException) {
        // Errors are shown only when the host is a BaseActivity; otherwise they are dropped. The
        // runnable is posted to the UI thread.
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            activity.runOnUiThread(new OpenPortafoglioRunnable(activity, validationException));
        }
    }

    /**
     * These setters write the same fields the getters return, and onCreate routes the arguments
     * through them.
     */
    public void setRagruppamento(final String ragruppamento) {
        this.titleGroup = ragruppamento;
    }

    public void setRapporto(final String rapporto) {
        this.rapporto = rapporto;
    }

}
