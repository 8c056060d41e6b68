/*
 * Drives the login settings screen, with one switch for remembering the username and one for
 * fingerprint login. onCreate injects the username view model and fingerprint manager, fetches the
 * session data manager and builds ImpostazioniAccessoViewModel with this fragment as its view.
 * onCreateView binds the views, and init then sets both switches from stored state and sensor
 * support. A tap on the fingerprint switch explains why it cannot be enabled, turns it off, or
 * asks the view model for a token. From there the view model drives the OTP dialogs through the
 * FingerprintSecurityView callbacks below, most of which post Runnables to mHandler.
 */
package it.bps.scrigno.features.impostazioni;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.obtemex.presenter.SpanUtils;
import com.github.ajalt.reprint.core.Reprint;

import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.FingerprintPreferences;
import app.settings.actions.CancelFingerprintClickListener;
import app.settings.actions.CloseDialogClickListener;
import app.settings.actions.CreateAccessIdentitelDialogRunnable;
import app.settings.actions.DisableFingerprintRunnable;
import app.settings.actions.DismissAccessDialog;
import app.settings.actions.DismissAccessDialogRunnable;
import app.settings.actions.DismissDialogRunnable;
import app.settings.actions.FingerprintSecurityView;
import app.settings.actions.OnUsernameStoredRunnable;
import app.settings.actions.SecurityErrorMessageRunnable;
import app.settings.actions.SecurityErrorRunnable;
import app.settings.actions.ShowAccessIdentitelDialogRunnable;
import app.settings.actions.ShowAccessVascoDialogRunnable;
import app.settings.actions.ShowAuthDialogRunnable;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

public class ImpostazioniAccessoFragment extends BaseDialogFragment implements FingerprintSecurityView {

    public static final int defaultCode = 0;
    /**
     * Session object built in onCreate from HelperComponentImpl and handed to the view model; it
     * is null until onCreate has run.
     */
    private UserSession dataManager;

    /**
     * Created with the fragment, so it uses the looper of the thread that constructed it;
     * callbacks queue their dialog and switch work there instead of running it on the calling
     * thread.
     */
    private Handler mHandler = new Handler();

    @BindView(R.id.switch_configura_username_on_off)
    public CheckBoxImageInterrutoreView switchConfiguraUsername;

    @BindView(R.id.switch_configura_fingerprint_on_off)
    public CheckBoxImageInterrutoreView switchConfiguraFingerprint;

    @BindView(R.id.container_fingerprint)
    public LinearLayout fingerprintContainer;

    @BindView(R.id.container_fingerprint_messaggio)
    public LinearLayout fingerprintContainermessaggio;

    @BindView(R.id.messaggio_salva_user_name)
    public BPSTextView messaggioSalvaUserName;

    /**
     * Built by hand in onCreate rather than injected, because it takes this fragment twice (as
     * itself and as the view) plus the injected fingerprintManager.
     */
    public ImpostazioniAccessoViewModel mimpostazioniAccessoViewModel;

    @Inject
    public SalvaUsernameViewModel mSalvaUsernameViewModel;

    @Inject
    public FingerprintManager fingerprintManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is built on the next lines, otherwise
        // fingerprintManager would still be null when passed in.
        DaggerAppComponent.builder().viewModelModule(new ViewModelModule(this)).managerModule(new ManagerModule()).build().inject(this);
        dataManager = HelperComponentImpl.builder().coreModule(new CoreModule()).build().getDataManager();
        mimpostazioniAccessoViewModel= new ImpostazioniAccessoViewModel(this, fingerprintManager,this, dataManager);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_impostazioni_accesso, container, false);
        // Binding has to happen before init, which reads and configures every bound switch and
        // container.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public String getTagText() {
        return null;
    }


    /**
     * Sets the username switch from the stored flag and wires its listener, then configures the
     * fingerprint section. For example, with a sensor present, the preference on and a fingerprint
     * enrolled, the fingerprint switch is on and the username switch is flagged disabilitato; in
     * any other case with a sensor, fingerprint is off and the username switch again mirrors the
     * stored flag.
     */
    private void init() {
        switchViewToUserStoredMode(mSalvaUsernameViewModel.isUsernameStored());

        // Turning the switch on stores the username and turning it off clears it, and the enabled
        // state follows the new value, the same pairing switchViewToUserStoredMode applies.
        switchConfiguraUsername.setOnCheckStateChangeListenerListener(newState -> {
            if (newState)
                mSalvaUsernameViewModel.storeUsername();
            else
                mSalvaUsernameViewModel.clearUsername();
            switchConfiguraUsername.setEnabled(newState);
        });


        //DEVICE CON FINGERPRINT
        if (!Reprint.isHardwarePresent()) {
            //DISABILITO FINGERPRINT SE NON SUPPORTATO IL DEVICE
            fingerprintContainer.setVisibility(View.GONE);
            fingerprintContainermessaggio.setVisibility(View.GONE);
            // Without a sensor, both fingerprint containers are hidden and the explanatory text
            // switches to the variant that does not mention fingerprints.
            messaggioSalvaUserName.setText(R.string.salvare_messaggio_no_fingerprint);
        } else {
            // The preference alone is not enough: if the device no longer has any fingerprint
            // enrolled, the switch is shown off even though the preference is still set.
            if (FingerprintPreferences.isFingerprintEnabled(getActivity()) && Reprint.hasFingerprintRegistered()) {
                switchConfiguraFingerprint.setEnabled(true);
                switchConfiguraFingerprint.setState(true);
                switchConfiguraUsername.setEnabled(true);
                // This flag is cleared again in changeState when the user turns fingerprint login
                // off.
                switchConfiguraUsername.setDisabilitato(true);
            } else {
                switchConfiguraFingerprint.setEnabled(true);
                switchConfiguraFingerprint.setState(false);

                switchViewToUserStoredMode(mSalvaUsernameViewModel.isUsernameStored());
            }
        }
    }

    /**
     * Has four outcomes, checked in order. A sensor with no enrolled fingerprint and the
     * preference off shows the enroll dialog. If the preference is on, fingerprint is turned off
     * with no dialog. If the phone-state checks pass, the switch turns on and a token is
     * requested. In every other case a permission dialog is shown.
     */
    @OnClick(R.id.switch_configura_fingerprint_on_off)
    public void changeState() {

        // Assigned only on the two dialog branches; the branches that return early never reach
        // show below.
        AlertDialog dialog;
        // VERIFICA SE IL DEVICE PREVEDE IL SENSORE CONFIGURATO
        if (Reprint.isHardwarePresent()
                && !FingerprintPreferences.isFingerprintEnabled(this.getActivity())
                && !Reprint.hasFingerprintRegistered()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity())
                    .setMessage(this.getResources().getString(R.string.fingerprint_messaggio_enroll));
            UserPreferences.getInstance().load();
            builder.setTitle(Utils.getString(R.string.fingerprint_errore_permessi, getResources()))
                    .setCancelable(false)
                    .setPositiveButton(this.getResources().getString(R.string.ok_button),new CancelFingerprintClickListener(this));
            dialog = builder.create();
        } else {
            // Turning off is immediate: the switch, the stored preference and the username
            // switch's disabilitato flag are all reset here.
            if (FingerprintPreferences.isFingerprintEnabled(this.getActivity())) {
                this.switchConfiguraFingerprint.setState(false);
                FingerprintPreferences.disableFingerprint(this.getActivity());
                this.switchConfiguraUsername.setDisabilitato(false);
                return;
            } else {

                // Both the view model's own check and the platform READ_PHONE_STATE grant must
                // pass before enrolment starts.
                if (mimpostazioniAccessoViewModel.checkPhonePermission()
                        && ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    this.switchConfiguraFingerprint.setEnabled(true);
                    this.switchConfiguraFingerprint.setState(true);
                    // The switch already shows on before the token request completes; what follows
                    // depends on the view model calling back into this fragment.
                    mimpostazioniAccessoViewModel.getToken();
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                    UserPreferences.getInstance().load();
                    builder.setMessage(Utils.getString(R.string.fingerprint_messaggio_permessi, getResources()));
                    UserPreferences.getInstance().load();
                    builder.setTitle(Utils.getString(R.string.fingerprint_errore_permessi, getResources()))
                            .setCancelable(false)
                            .setPositiveButton(this.getResources().getString(R.string.ok_button),CloseDialogClickListener.instance);
                    dialog = builder.create();
                }
            }
        }


        dialog.show();
    }




    /**
     * Takes no arguments and sets no arguments bundle; all state comes from injection and stored
     * preferences.
     */
    public static ImpostazioniAccessoFragment newInstance() {
        return new ImpostazioniAccessoFragment();
    }

    @OnClick(R.id.salva_back_button)
    public void onBackClick() {
        // The cast throws ClassCastException if the host is not LandingPageActivity.
        LandingPageActivity mainWaitActivity = LandingPageActivity.class.cast(getActivity());
        // If no fragment carries this tag, back does nothing here.
        Fragment fragment = SpanUtils.findFragmentByTag(mainWaitActivity,"tag_impostazioni_accesso");
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = mainWaitActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            mainWaitActivity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onBackPressed() {
        onBackClick();
        // System back goes through the same removal as the on-screen back button.
        return true;
    }

    /**
     * State and enabled always move together: stored gives a switch that is on and enabled, not
     * stored gives one that is off and disabled.
     */
    private void switchViewToUserStoredMode(boolean isUserStored) {
        switchConfiguraUsername.setState(isUserStored);
        switchConfiguraUsername.setEnabled(isUserStored);
    }


    @Override
    public void showPopupIdentitelStep2(OtpDialogView targetDialog, TipoAutenticazioneResponse transactionVerifyVO) {
        // Only SMS OTP dialogs move on to step 2; any other dialog type is ignored.
        if(targetDialog instanceof SmsOtpDialog)
        {
            // The current dialog is dismissed 600 ms later, while the step-2 dialog is created
            // right away on the UI thread.
            mHandler.postDelayed(new DismissDialogRunnable(targetDialog), 600);
            getActivity().runOnUiThread(new CreateAccessIdentitelDialogRunnable(this,targetDialog,transactionVerifyVO));
        }
    }

    @Override
    public void willShow(boolean willShow) {

    }

    /**
     * The id is a string resource, resolved inside the posted lambda when the alert is built on
     * the handler's thread.
     */
    public void showErrorMessage(final int id) {
        mHandler.post(() -> new AlertDialog.Builder(getActivity())
                .setMessage(getString(id))
                .setPositiveButton(getResources().getString(R.string.ok_button), CloseDialogClickListener.instance)
                .create()
                .show());
    }

    /**
     * This method and the two popup methods after it each post a Runnable carrying this fragment
     * and the server response, so the dialog is built on the handler's thread.
     */
    @Override
    public void showTwoDigitIdentitelPopup(String imageUrl, final String question, final int firstDigit, TipoAutenticazioneResponse processStatusResponseVO) {
        mHandler.post(new ShowAccessIdentitelDialogRunnable(this,imageUrl,question,firstDigit,processStatusResponseVO));
    }

    @Override
    public void showVascoPopup(String imageUrl,TipoAutenticazioneResponse processStatusResponseVO)
    {
        mHandler.post(new ShowAccessVascoDialogRunnable(this, imageUrl,processStatusResponseVO));
    }

    @Override
    public void showSingleDigitIdentitelPopup(String imageUrl,TipoAutenticazioneResponse processStatusResponseVO)
    {
        mHandler.post(new ShowAuthDialogRunnable(this,processStatusResponseVO,imageUrl));
    }

    @Override
    public void showErrorMessageSecurity(final OtpDialogView fragment, final int ruid) {

        // The resource id is turned into text here and shown inside the OTP dialog itself rather
        // than in a separate alert.
        fragment.showErrorMessage(getString(ruid));
    }

    public void showErrorMessageSecurity(OtpDialogView fragment, String description) {
        fragment.showErrorMessage(description);
    }

    /**
     * Success always ends in OnUsernameStoredRunnable whatever msg holds; the single-argument
     * override passes null.
     */
    public void onTransactionExecutionOK(final OtpDialogView fragment, String msg) {
        mHandler.post(new OnUsernameStoredRunnable(this,fragment));

    }

    @Override
    public void onTransactionExecutionOK(final OtpDialogView fragment) {
        onTransactionExecutionOK(fragment, null);
    }

    @Override
    public void onTransactionExecutionKO(OtpDialogView fragment, String msg)
    {
        // Failure posts DismissAccessDialogRunnable for the given dialog.
        mHandler.post(new DismissAccessDialogRunnable(fragment));
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView targetDialog, Throwable t)
    {
        // runOnUiThread runs the Runnable at once when already on the UI thread, whereas the
        // action-sheet variant below always queues through mHandler.
        getActivity().runOnUiThread(new SecurityErrorRunnable(this,targetDialog,t));
    }

    @Override
    public void manageErrorWrongCodeActionsheet(final OtpDialogView targetDialog, Throwable t) {
        mHandler.post(new SecurityErrorMessageRunnable(this,targetDialog,t));
    }

    public void hideDialog(OtpDialogView targetDialog)
    {
        // A null dialog is ignored, so callers may pass whatever they currently hold.
        if (targetDialog != null)
            mHandler.post(new DismissAccessDialog(targetDialog));
    }

    public void disableSwitch()
    {
        mHandler.post(new DisableFingerprintRunnable(this));
    }

    @Override
    public  void abititaSwitchFingerprint()
    {
                switchConfiguraFingerprint.setEnabled(true);
                switchConfiguraFingerprint.setState(true);
    }

}
