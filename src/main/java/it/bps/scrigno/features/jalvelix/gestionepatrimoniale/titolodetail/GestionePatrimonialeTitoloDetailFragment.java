/*
 * Shows the detail of one TitoloInvestimento as a list of key/value rows in a dialog fragment, and
 * passes calls between an injected view model and the host activity. newInstance packs the
 * TitoloInvestimento and idRapporto into the arguments. onCreate injects the view model and hands
 * it those arguments, and onCreateView builds the list. onStart starts the load and onStop cancels
 * it. The view model calls back through the KeyValueDetailView methods to fill the list, report
 * errors, ask for storage permission and share the resulting file.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail;

import android.Manifest;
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
import androidx.recyclerview.widget.RecyclerView;

import app.core.beneficiario.detail.ValidationException;
import app.databinding.GestionePatrimonialeTitoloDetailBinding;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.jalvelix.presenter.JalveLixNavigator;
import app.jalvelix.presenter.shared.KeyValueDetailView;
import app.jalvelix.presenter.shared.LoadingView;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

import jalvelix.titolo.OpenTitoloDetailRunnable;

public class GestionePatrimonialeTitoloDetailFragment extends BaseDialogFragment implements KeyValueDetailView{

    /**
     * Bundle key under which newInstance stores the serialized TitoloInvestimento; onCreate reads
     * it back from the arguments, which the fragment framework keeps when the fragment is
     * recreated.
     */
    public final static String TITOLO_INVESTIMENTO = "TITOLO_INVESTIMENTO";

    /**
     * Bundle key for idRapporto, which newInstance stores even when null; the view model later
     * passes it to the share call.
     */
    private static final String ID_RAPPORTO = "ID_RAPPORTO";

    /**
     * Set by the injection call in onCreate, so it must not be used before that point.
     */
    @Inject
    public GestionePatrimonialeTitoloDetailViewModel viewModel;

    private GestionePatrimonialeTitoloDetailBinding mBinding;

    private KeyValueAdapter mAdapter;

    /**
     * Host activity seen as a LoadingView, set in onAttach and cleared in onDetach. Because
     * onAttach runs before onCreate, ViewModelModule receives this value. With a host that is not
     * a JalveLixNavigator, null goes to the view model.
     */
    private LoadingView mContainerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the two setters below, because they use the injected
        // viewModel.
        DaggerAppComponent.builder()
                .viewModelModule(new ViewModelModule(this, mContainerView))
                .build()
                .injectGestionePatrimonialeTitoloDetailFragment(this);
        // getArguments() returns null when setArguments was never called, so the fragment has to
        // be created through newInstance.
        viewModel.setTitoloInvestimento((TitoloInvestimento) getArguments().getSerializable(TITOLO_INVESTIMENTO));
        viewModel.setIdRapporto(getArguments().getString(ID_RAPPORTO));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding so setViewModel can bind the title and list
        // properties. initGui runs first so mAdapter already exists when the load started in
        // onStart delivers rows to onDetailRecieved.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gestione_patrimoniale_titolo_detail, container, false);
        initGui();
        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }

    private void initGui() {
        setupRecyclerView(mBinding.recyclerView);
    }

    public static GestionePatrimonialeTitoloDetailFragment newInstance(TitoloInvestimento titoloInvestimento, String idRapporto){
        // Only the TitoloInvestimento is checked; a null idRapporto is accepted and stored as it
        // is.
        if(titoloInvestimento == null) throw new ValidationException("TitoloInvestimentoTitoloInvestimento musn't be null");
        Bundle data = new Bundle();
        data.putSerializable(TITOLO_INVESTIMENTO, titoloInvestimento);
        data.putString(ID_RAPPORTO, idRapporto);

        GestionePatrimonialeTitoloDetailFragment fragment = new GestionePatrimonialeTitoloDetailFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public void willShow(boolean shown) {

    }

    @Override
    public String getTagText() {
        return null;
    }

    /**
     * A new adapter is made on each view creation; onDetailRecieved later fills it with whole
     * lists through setDataset.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new KeyValueAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void back() {
        // getActivity() returns null once the fragment is detached, and in that case back does
        // nothing.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public Observable<Boolean> requestStoragePermission() {
        // RxPermissions emits true when the permission is granted and false otherwise; the view
        // model's share chain turns false into a ValidationException.
        return new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void sharePdf(String path) {
        // Receives the path emitted by the view model's share observable.
        Utils.shareFile(getActivity(), path);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host is kept only when it is a JalveLixNavigator, and it is then used as a
        // LoadingView.
        if (context instanceof JalveLixNavigator) {
            mContainerView = (LoadingView)context;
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
    public void onDetailRecieved(List<KeyValueItemViewModel> data) {
        // Called from the view model's setListData on the main thread, because the load switches
        // to AndroidSchedulers.mainThread before subscribe.
        mAdapter.setDataset(data);
    }

    @Override
    public void operationFailed(ValidationException msg) {
        FragmentActivity activity = getActivity();
        // Errors are shown only when the host is a BaseActivity; with any other host, or after
        // detach, the exception is dropped.
        if(activity instanceof BaseActivity){
            activity.runOnUiThread(new OpenTitoloDetailRunnable(activity, msg));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The load starts on every start and is unsubscribed on every stop, so returning to the
        // fragment fetches the detail again.
        viewModel.onViewCreated();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onViewDestroyed();
    }
}
