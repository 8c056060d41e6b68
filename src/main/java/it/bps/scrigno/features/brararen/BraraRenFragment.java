/*
 * Shows the document archive inside BraraRenActivity. Once the view is built, it asks
 * UtenteManager whether the "ARCHIVIO_DOCUMENTI" service is suspended.
 * SospensioneServiziSubscriber posts the answer to the view model's sospensioneService, and
 * onVerificaSospensione then either shows the suspension banner or sets up the list. The list
 * loads its first page through the view model's documentiManager and loads the next page each time
 * scrolling reaches the bottom; flagGetListaInCorso, cleared through setFetching, keeps one page
 * request running at a time. Tapping a document goes through DocumentoArchivioObserver, and
 * previews open as back-stack fragments over the list.
 */
package it.bps.scrigno.features.brararen;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.DocumentoArchivio;
import it.bps.scrigno.features.pdfPreview.PdfPreviewFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.services.brararen.BraraRenManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.bps.scrigno.widget.SospensioneServiziWidget;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import androidx.fragment.app.FragmentTransaction;
import app.core.util.ServiceResponseMapper;

import rx.android.schedulers.AndroidSchedulers;

import app.core.beneficiario.detail.ValidationException;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.brararen.BraraRenView;
import app.brararen.BraraRenViewModel;
import app.brararen.DocumentoArchivioObserver;
import app.brararen.ListaDocumentiPageSubscriber;
import app.brararen.ListaDocumentiRefreshSubscriber;

public class BraraRenFragment extends BaseDialogFragment implements BraraRenView {

    public BraraRenActivity activity = null;
    public BraraRenViewModel mViewModel = null;
    //bindViews
    @BindView(R.id.lista_documenti)
    public RecyclerView recyclerView;
    @BindView(R.id.container_errore_no_doc)
    public View errorView;
    @BindView(R.id.sospensioneServizi)
    public SospensioneServiziWidget sospensioneServizi;
    public BraraRenAdapter adapter = null;
    /**
     * True while a page request is running; the scroll listener sets it before the request, and
     * only setFetching resets it.
     */
    private boolean flagGetListaInCorso = false;
    @Inject
    public BraraRenManager manager;
    @Inject
    public UtenteManager managerUtente;
    private boolean isServizioSospeso = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only BraraRenActivity can host this fragment. The previews and back() use it
        // for the fragment manager and manageBack.
        if (context instanceof BraraRenActivity)
            activity = (BraraRenActivity) context;
        else
            throw new IllegalArgumentException();
    }

    public static BraraRenFragment newInstance() {
        return new BraraRenFragment();
    }

    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    /**
     * Always reports the back press as handled.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component by hand and injects both managers through the MembersInjector
        // static setters; they must be in place before onCreateView passes them to the view model.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        BraraRenFragment_MembersInjector.injectManager(this, component.braraRenManagerProvider.get());
        BraraRenFragment_MembersInjector.injectManagerUtente(this, component.utenteManagerProvider.get());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_archivio_documenti, container, false);
        // Binding must come before the view model is created, because the view model receives
        // recyclerView.
        ButterKnife.bind(this, rootView);
        mViewModel = new BraraRenViewModel(manager, this, recyclerView, managerUtente);
        adapter = new BraraRenAdapter();

        // The result is posted to sospensioneService and acted on only once onViewCreated starts
        // observing with the view lifecycle, so initRecyclerView runs after the view model and
        // adapter exist.
        mViewModel.utenteManager.verificaSospensione("ARCHIVIO_DOCUMENTI").map(ServiceResponseMapper::mapResponse)
                .subscribe(new SospensioneServiziSubscriber(mViewModel, this, true, true));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel.sospensioneService.observe(getViewLifecycleOwner(), this::onVerificaSospensione);
    }

    /**
     * Wires the adapter, layout manager and scroll paging, then requests the first page, whose
     * subscriber updates the screen through mViewModel.view.
     */
    private void initRecyclerView() {
        adapter.setCallback(new DocumentoArchivioObserver(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the end of the list, request the next page if no request is running
                if (!recyclerView.canScrollVertically(1)) {
                    if (!flagGetListaInCorso) {
                        flagGetListaInCorso = true;
                        mViewModel.documentiManager.getLista(mViewModel.pageCount + 1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ListaDocumentiPageSubscriber(mViewModel, mViewModel.view, true, true));
                    }
                }
            }
        });
        // The first load calls getLista without a page number and is not guarded by
        // flagGetListaInCorso.
        mViewModel.documentiManager.getLista().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListaDocumentiRefreshSubscriber(mViewModel, mViewModel.view, true, true));
    }

    @Override
    public void goToPreview(Uri uri, String nome) {
        BaseDialogFragment f = PdfPreviewFragment.newInstance(uri, nome);
        // Fails fast with a NullPointerException if the fragment is no longer attached to its
        // activity.
        Objects.requireNonNull(activity);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_container, f, f.getDefaultTag());
        // Adding to the back stack lets a back press remove the preview and show the list again.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void goToPreviewWithError(ValidationException e, String fileName) {
        // Same as goToPreview, but the preview is built from the validation error and the file
        // name.
        BaseDialogFragment f = PdfPreviewFragment.newInstance(e, fileName);
        Objects.requireNonNull(activity);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_container, f, f.getDefaultTag());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


    @Override
    public void willShow(boolean isReturnFromBackStack) {
    }

    @Override
    public void addPage(ArrayList<DocumentoArchivio> pagina) {
        adapter.addDocumenti(pagina);
    }

    @Override
    public void showNoDataView() {
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFetching(boolean fetching) {
        // Lets callers holding this BraraRenView set or clear the page-request guard that the
        // scroll listener checks.
        flagGetListaInCorso = fetching;
    }

    @OnClick(R.id.archivio_toolbar_back_button)
    public void back() {
        // Pops the top back-stack entry, then runs the activity's back handling.
        getActivity().getSupportFragmentManager().popBackStack();
        activity.manageBack();
    }

    private void onVerificaSospensione(SingleEvent<SospensioneServiziModel> event) {
        // Only non-null content is acted on; any other result leaves the screen unchanged.
        SospensioneServiziModel serviceResponse = event.getContentIfNotHandled();
        if (serviceResponse != null) {
            // "SPENTO" shows the banner and leaves the list uninitialised; any other state hides
            // the banner and sets up the list, which starts loading.
            if (serviceResponse.getStatoServizio().equals("SPENTO")) {
                sospensioneServizi.setMessage(getResources().getString(R.string.bonifico_non_disponibile));
                sospensioneServizi.setVisibility(View.VISIBLE);
                isServizioSospeso = true;
            } else {
                sospensioneServizi.setVisibility(View.GONE);
                initRecyclerView();
                isServizioSospeso = false;

            }
        }
    }

}
