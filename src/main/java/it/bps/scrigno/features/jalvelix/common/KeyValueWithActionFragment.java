/*
 * Hosts the key/value detail screen as a dialog fragment and acts as the KeyValueDetailView its
 * view model reports to. newInstance packs a screen kind and params into the arguments. onCreate
 * builds a DaggerAppComponent from them, injects the view model by hand and gives it the params,
 * and onCreateView binds the layout and sets up a RecyclerView backed by a KeyValueAdapter.
 * Results arrive through onDetailRecieved, which fills the adapter and warns when an item reads as
 * not available. Errors, back navigation, PDF sharing and the storage permission request go
 * through the host activity.
 */
package it.bps.scrigno.features.jalvelix.common;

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

import app.databinding.KeyValueListBinding;
import app.di.DaggerAppComponent;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.jalvelix.presenter.JalveLixNavigator;
import app.jalvelix.presenter.shared.KeyValueActionRunnable;
import app.jalvelix.presenter.shared.KeyValueDetailView;
import app.jalvelix.presenter.shared.LoadingView;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideKeyValueListWithActionViewModelFactory;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;

/**
 * Dialog fragment showing a key/value list for the screen and params given to newInstance. Loading
 * starts in onStart and is cancelled in onStop.
 */
public class KeyValueWithActionFragment extends BaseDialogFragment implements KeyValueDetailView {

    /**
     * Argument keys: newInstance writes both and onCreate reads both back, so they must stay in
     * step.
     */
    public static final String KEY_VALUE_SCREEN = "KeyValueScreen";
    public static final String PARAMS = "PARAMS";
    @Inject
    public KeyValueListWithActionViewModel viewModel;

    /**
     * Set in onAttach only when the host activity is a JalveLixNavigator, then handed to the view
     * model module as its loading view.
     */
    private LoadingView mContainerView;
    public KeyValueListBinding mBinding;
    private KeyValueAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // onAttach runs before onCreate, so mContainerView already holds the host when that host
        // is an JalveLixNavigator. Otherwise it is null.
        builder.viewModelModule = new ViewModelModule(this, mContainerView);
        // The screen argument stored by newInstance selects the module configuration, so the
        // fragment should be created through newInstance.
        builder.keyValuesWithActionModule = new KeyValuesWithActionModule((KeyValuesWithActionModule.KeyValueScreen)getArguments().getSerializable(KEY_VALUE_SCREEN));
        DaggerAppComponent component = builder.build();
        // The view model is built from the component's providers and written into the field here,
        // before setParams below uses it.
        KeyValueWithActionFragment_MembersInjector.injectViewModel(this,
                ViewModelModule_ProvideKeyValueListWithActionViewModelFactory.provideKeyValueListWithActionViewModel(component.viewModelModule,
                        component.detailPresenterDependenciesProvider.get(), component.labelResolverProvider.get()));
        // Params are set in onCreate, ahead of onStart, where the first load reads them.
        viewModel.setParams((KeyValueWithActionParams)getArguments().getSerializable(PARAMS));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The viewModel field is already injected at this point, since onCreate runs before
        // onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_key_value_list_with_action, container, false);
        mBinding.setViewModel(viewModel);
        initGui();
        return mBinding.getRoot();
    }

    private void initGui() {
        setupRecyclerView(mBinding.recyclerView);
    }

    /**
     * Both values end up serialized in the arguments bundle that onCreate reads back.
     */
    public static KeyValueWithActionFragment newInstance(KeyValuesWithActionModule.KeyValueScreen screen, KeyValueWithActionParams params) {
        // A missing value is rejected here with a ValidationException instead of failing later in
        // onCreate.
        if(params == null || screen == null){
            throw new ValidationException("Arguments musn't be null");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS, params);
        bundle.putSerializable(KEY_VALUE_SCREEN, screen);
        KeyValueWithActionFragment fragment = new KeyValueWithActionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter starts empty; rows appear only once onDetailRecieved passes the loaded list.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new KeyValueAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void willShow(boolean reload) {
    }

    @Override
    public void back() {
        // Back navigation goes through the activity, so its own back handling runs; nothing
        // happens once the fragment is detached and getActivity is null.
        ComponentActivity activity = getActivity();
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void operationFailed(ValidationException exception) {
        // Errors are shown only when the host is a BaseActivity. Posting through runOnUiThread
        // keeps the message on the main thread whichever thread reports the failure.
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            activity.runOnUiThread(new KeyValueActionRunnable(activity, exception));
        }
    }

    @Override
    public void sharePdf(String pdfPath) {
        Utils.sharePdf(getActivity(), pdfPath);
    }

    @Override
    public Observable<Boolean> requestStoragePermission() {
        // Emits whether the permission was granted; the view model's loadDetails throws when it
        // receives false.
        return new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Compares each value with the localized not-available text and stops at the first match. For
     * example, if the third item matches, it returns true without checking the rest; an empty list
     * returns false.
     */
    public boolean hasIndeterminateValues(List<KeyValueItemViewModel> data){
        String indeterminateValue = getString(R.string.garsavex_e_proteggere_conti_deposito_detail_non_disponibile);
        for(KeyValueItemViewModel itemViewModel : data){
            if(indeterminateValue.equals(itemViewModel.getValue())){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that are not a JalveLixNavigator leave mContainerView null, so the view model
        // module receives null as its loading view.
        if(context instanceof JalveLixNavigator){
            mContainerView = (JalveLixNavigator)context;
        }
    }

    /**
     * Fills the list first, then shows the incomplete-data message if any value is marked not
     * available, and finally hides the progress dialog.
     */
    @Override
    public void onDetailRecieved(List<KeyValueItemViewModel> data) {
        mAdapter.setDataset(data);
        if(hasIndeterminateValues(data)){
            showErrorMessage(getString(R.string.incomplete_data));
        }
        hideProgressDialog();

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new load starts on every start, so coming back to the screen reloads the detail.
        viewModel.onViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request started in onStart.
        viewModel.onViewDestroyed();
    }
}
