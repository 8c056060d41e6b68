/*
 * Dialog fragment that shows a sectioned list of account items supplied by DefaultAccountViewModel
 * and hosts the OTP dialogs for that flow. onCreate builds the dependency component and injects
 * the managers. onCreateView binds the views and creates the model with this fragment as its view,
 * and onViewCreated attaches the adapter and asks the model for the account list. Results and
 * errors reach the views through the main Handler or runOnUiThread. Completed operations close the
 * dialog and scroll the landing activity.
 */
package it.bps.scrigno.features.impostazioni;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.beneficiario.detail.ValidationException;
import app.settings.actions.AskForSmsCallback;
import app.settings.actions.CreateIdentitelDialogRunnable;
import app.settings.actions.DismissDialogRunnable;
import app.settings.actions.GenerateIdentitelCallback;
import app.settings.actions.ListItem;
import app.settings.actions.ManageExceptionRunnable;
import app.settings.actions.ManageExceptionWithDialogRunnable;
import app.settings.actions.PerformIdentitelOnlyCallback;
import app.settings.actions.SecurityErrorView;
import app.settings.actions.ShowErrorMessageRunnable;
import app.settings.actions.ShowSecurityErrorRunnable;
import app.settings.actions.ShowVascoDialogRunnable;
import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImpostazioniDefaultAccountFragment extends BaseDialogFragment implements SecurityErrorView {

    /**
     * Bundle key under which newInstance stores the account list.
     */
    public static final String KEY_BUNDLE_RAPPORTI = "it.bps.scrigno.features.impostazioni.KEY_BUNDLE_RAPPORTI";

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @Inject
    public UserPreferences mSharedPrefsManager;

    public DefaultAccountViewModel mModel;
    private DefaultAccountSectionedAdapter mAdapter;
    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the fragment. It is used for posted and delayed UI work.
     */
    private Handler mHandler = new Handler();

    @Inject
    public ImpostazioniManager mImpostazioniManager;

    @Inject
    public DispositiveManager mDispositiveManager;

    @Inject
    public UserSession dataManager;

    /**
     * Putting the list in the arguments bundle lets it be restored when the system recreates the
     * fragment.
     */
    public static ImpostazioniDefaultAccountFragment newInstance(ArrayList<Rapporto> rapporti) {
        ImpostazioniDefaultAccountFragment fragment = new ImpostazioniDefaultAccountFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList(KEY_BUNDLE_RAPPORTI, rapporti);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component by hand and fills each field through the injector's static methods.
        // These fields must be set here, because onCreateView passes them to the model.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        ImpostazioniDefaultAccountFragment_MembersInjector.injectMSharedPrefsManager(this, component.sharedPrefsManagerProvider.get());
        ImpostazioniDefaultAccountFragment_MembersInjector.injectMImpostazioniManager(this, component.impostazioniManagerProvider.get());
        ImpostazioniDefaultAccountFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
        ImpostazioniDefaultAccountFragment_MembersInjector.injectMDispositiveManager(this, component.dispositiveManagerProvider.get());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_impostazioni_default_account, container, false);
        ButterKnife.bind(this, v);
        // Created after injection in onCreate has run. The model receives this fragment in two
        // roles, together with the injected managers and session.
        mModel = new DefaultAccountViewModel(this, this.mDispositiveManager, this.mImpostazioniManager, this.mSharedPrefsManager, this, this.dataManager);
        return v;
    }

    @Override
    public boolean onBackPressed() {
        onBackClick();
        return true;
    }

    @OnClick(R.id.salva_back_button)
    public void onBackClick() {
        // The host activity must be a LandingPageActivity, or the cast throws ClassCastException.
        LandingPageActivity.class.cast(getActivity()).hideImpostazioniAccount();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // mModel comes from onCreateView, which the fragment lifecycle runs before this method, so
        // the adapter never receives a null model here.
        mAdapter = new DefaultAccountSectionedAdapter(mModel);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter);

        Bundle b = getArguments();
        b.getParcelableArrayList(KEY_BUNDLE_RAPPORTI);

        mModel.fetchListaRapporti();
    }


    @Override
    public void showTwoDigitIdentitelPopup(String primoDigitoIdentitel, String secondoDigitoIdentitel, int defaultNumberPos) {
        // Sets up the two-number SMS dialog and wires its primary action to AskForSmsCallback with
        // this fragment and that dialog.
        SmsOtpDialog dialogOtpView = new SmsOtpDialog(getActivity(), primoDigitoIdentitel, secondoDigitoIdentitel, defaultNumberPos, 1, null);
        dialogOtpView.primaryHelper = new AskForSmsCallback(this, dialogOtpView);
    }

    @Override
    public void showSingleDigitIdentitelPopup(String numeroIdentitel, String numeroIdentitel2, TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        // The action sheet displays numeroIdentitel2. Resend is wired to
        // PerformIdentitelOnlyCallback, and clear is wired to GenerateIdentitelCallback together
        // with numeroIdentitel.
        OtpActionSheetDialog dialogOtpView = new OtpActionSheetDialog(getActivity(), numeroIdentitel2, false);
        dialogOtpView.resendListener = new PerformIdentitelOnlyCallback(this, dialogOtpView);
        dialogOtpView.clearListener = new GenerateIdentitelCallback(this, dialogOtpView, numeroIdentitel);
        dialogOtpView.show();
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView dialogOtpView, Throwable e) {
        // Runs through runOnUiThread, so the dialog is updated on the main thread whichever thread
        // reported the error.
        getActivity().runOnUiThread(new ShowSecurityErrorRunnable(this, dialogOtpView, e));
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView dialogOtpView, Throwable e) {
        // The model handles the wrong code first. e must be a ValidationException, or the cast on
        // the next line throws ClassCastException.
        mModel.manageWrongCodeError();
        showErrorMessageSecurity(dialogOtpView, ((ValidationException) e).message);
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView dialogOtpView, String error) {
        dialogOtpView.showErrorMessage(error);
    }

    @Override
    public void clearErrorMessageSecurity(OtpDialogView dialogOtpView) {
        dialogOtpView.clearErrors();
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView dialogOtpView) {
        // Only the SMS dialog moves on. It is dismissed 600 ms later, while the step-two dialog is
        // created on the UI thread right away, so the new dialog appears before the old one
        // closes.
        if (dialogOtpView instanceof SmsOtpDialog) {
            mHandler.postDelayed(new DismissDialogRunnable(dialogOtpView), 600);
            getActivity().runOnUiThread(new CreateIdentitelDialogRunnable(this, dialogOtpView));
        }
    }

    @Override
    public void willShow(boolean isInTransaction) {

    }

    @Override
    public void showVascoPopup(String codiceVasco, TipoAutenticazioneResponse autenticazioneResponse) {
        // The response argument is not forwarded; only the VASCO code reaches the posted runnable.
        mHandler.post(new ShowVascoDialogRunnable(this, codiceVasco));
    }

    @Override
    public void onOperationFailed(final Throwable error) {
        // Errors with no dialog attached are handed to ManageExceptionRunnable on the UI thread.
        getActivity().runOnUiThread(new ManageExceptionRunnable(this, error));
    }

    public void onDataAvailable(List<DefaultRapportoItemViewModel> rapporti) {

    }

    @Override
    public void onDataAvailableitem(List<ListItem> items) {
        // The adapter data is replaced on the Handler's thread, never directly on the caller's
        // thread.
        mHandler.post(() -> {
            mAdapter.setData(items);
        });
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void onOperationFailed(final OtpDialogView otpDialogView, final Throwable e) {
        // Validation errors keep the dialog so it can show them; any other throwable goes to
        // ShowErrorMessageRunnable, which receives only the fragment.
        if (e instanceof ValidationException) {
            getActivity().runOnUiThread(new ManageExceptionWithDialogRunnable(this, otpDialogView, e));
        } else {
            getActivity().runOnUiThread(new ShowErrorMessageRunnable(this));
        }
    }

    @Override
    public void onOperationPerformed(final OtpDialogView dialog) {
        // Each step is null-checked, so a callback that arrives after the dialog, activity or
        // adapter is gone skips that step. When the activity is present it must still be a
        // LandingPageActivity.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getActivity() != null) {
            LandingPageActivity.class.cast(getActivity()).scrollControllareFragment();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOperationPerformed() {
        if (getActivity() != null) {
            LandingPageActivity.class.cast(getActivity()).scrollControllareFragment();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
