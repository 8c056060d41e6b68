/*
 * Runs the screen that offers to switch fingerprint login on or off, and serves as the
 * FingerprintPopupListener for its view model. onCreate sets up the FingerprintManager and
 * UserSession and builds the view model. onCreateView then binds the views, so the two buttons can
 * act only after both have run. The attiva button does one of three things: it explains why
 * fingerprint cannot be used, starts activation on the server through the view model, or turns off
 * an active fingerprint. Most listener callbacks post runnables to one Handler, which shows,
 * updates and dismisses the OTP dialogs.
 */
package it.bps.scrigno.features.configurazione;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import com.github.ajalt.reprint.core.Reprint;

import app.fenrorel.CancelClickListener;
import app.fenrorel.CancelDialogClickListener;
import app.fenrorel.DismissDialogRunnable;
import app.fenrorel.DismissPopupRunnable;
import app.fenrorel.DismissSmsDialogRunnable;
import app.fenrorel.FingerprintActivatedRunnable;
import app.fenrorel.FingerprintPopupListener;
import app.fenrorel.SecurityErrorKeyboardRunnable;
import app.fenrorel.SecurityErrorRunnable;
import app.fenrorel.ShowAuthDialogRunnable;
import app.fenrorel.ShowIdentitelDialogRunnable;
import app.fenrorel.ShowSmsDialogRunnable;
import app.fenrorel.ShowVascoDialogRunnable;
import app.data.UserPreferences;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import app.core.util.FingerprintPreferences;

public class ConfigurazioneFingerprintFragment extends BaseDialogFragment implements FingerprintPopupListener {

    public static final int BASE_CODE = 0;

    /**
     * Set in onCreate through the members injector and then passed into the view model, so it must
     * be assigned before the view model is built.
     */
    @Inject
    public FingerprintManager fingerprintManager;
    public ConfigurazioneFingerprintViewModel configurazioneFingerprintViewModel;

    /**
     * This view and the other bound views stay null until ButterKnife.bind runs in onCreateView,
     * and the binding's unbind sets them back to null.
     */
    @BindView(R.id.fingerprint_esito)
    public ImageView fingeresito;
    @BindView(R.id.configurazione_fingerprint_attiva_button)
    public BPSTextButton attivaBtn;
    @BindView(R.id.configurazione_fingerprint_non_adesso_button)
    public BPSTextButton nonAdessoBtn;
    @BindView(R.id.headertitle)
    public TextView header;
    @BindView(R.id.configurazione_fingerprint_messaggio)
    public TextView messaggio;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that constructs the
     * fragment; every dialog runnable posted here runs on that thread.
     */
    private Handler mHandler = new Handler();

    public ConfigurazioneFingerprintFragment() {
    }

    /**
     * The host must be a BaseActivity; otherwise the cast throws ClassCastException and no
     * navigation happens.
     */
    private void apriHome() {
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.getNavigator().openLanding(getActivity(), true, null);
    }

    /**
     * The branches are tested in order and the first match wins. A device with a sensor but no
     * enrolled finger always gets the enrollment dialog, even if fingerprint is enabled in
     * preferences. With a finger enrolled, a premium session that has phone-state permission and
     * the feature off starts activation. Otherwise an enabled feature is switched off, and every
     * remaining case gets the permission dialog.
     */
    @OnClick(R.id.configurazione_fingerprint_attiva_button)
    public void attiva() {
        final AlertDialog.Builder builder;
        if (Reprint.isHardwarePresent() && !Reprint.hasFingerprintRegistered()) {
            builder = new AlertDialog.Builder(getActivity());

            String messaggioEnroll = getResources().getString(R.string.fingerprint_messaggio_enroll);
            builder.setMessage(messaggioEnroll);

            UserPreferences.getInstance().loadUserObject();
            String notAvailableMessage = Utils.getLocalizedMessage(R.string.fingerprint_errore_permessi, getResources());
            builder.setTitle(notAvailableMessage);
            // Not cancelable, so only the OK button closes the dialog.
            builder.setCancelable(false);
            String okButtonMessage = getResources().getString(R.string.ok_button);
            builder.setPositiveButton(okButtonMessage, CancelDialogClickListener.INSTANCE);
        } else if (configurazioneFingerprintViewModel.checkPhonePermission() && !FingerprintPreferences.isFingerprintEnabled(getActivity()) && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) == 0) {
            // Activation continues asynchronously in the view model. The return is required
            // because builder is never assigned on this path, so the shared show() below cannot be
            // reached from here.
            configurazioneFingerprintViewModel.getToken();
            return;
        } else if (FingerprintPreferences.isFingerprintEnabled(getActivity())) {
            // Works as a toggle: after disabling, the image and texts go back to the prompts shown
            // before activation.
            FingerprintPreferences.disableFingerprint(getActivity());
            fingeresito.setImageResource(R.drawable.fingerprint);
            messaggio.setText(R.string.fingerprint_messaggio);
            attivaBtn.setText(R.string.attiva_configura_ora);
            nonAdessoBtn.setText(R.string.configura_configura_dopo);
            return;
        } else {
            builder = new AlertDialog.Builder(getActivity());
            UserPreferences.getInstance().loadUserObject();
            String messaggio = Utils.getLocalizedMessage(R.string.fingerprint_messaggio_permessi, getResources());
            builder.setMessage(messaggio);
            UserPreferences.getInstance().loadUserObject();
            String nonDisponibile = Utils.getLocalizedMessage(R.string.fingerprint_errore_permessi, getResources());
            builder.setTitle(nonDisponibile);
            builder.setCancelable(false);
            String ok = getResources().getString(R.string.ok_button);
            builder.setPositiveButton(ok, CancelClickListener.INSTANCE);

        }
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component gets a view model module bound to this fragment; its FingerprintManager is
        // read and injected by hand. This must happen before the view model below is constructed,
        // because the view model captures the manager.
        DaggerAppComponent.Builder dBuilder = DaggerAppComponent.builder();

        dBuilder.viewModelModule = new ViewModelModule(this);
        dBuilder.managerModule = new ManagerModule();

        ConfigurazioneFingerprintFragment_MembersInjector.injectFingerprintManager(this,
                dBuilder.build().fingerprintManagerProvider.get());


        // A separate helper component supplies the UserSession that the view model reads user data
        // and the auth type from.
        HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
        helperBuilder.coreModule = new CoreModule();

        UserSession u = helperBuilder.build().dataManager();
        // The fragment is passed both as the fragment and as the popup listener, so the view
        // model's fragment and mView are the same object.
        configurazioneFingerprintViewModel = new ConfigurazioneFingerprintViewModel(this, fingerprintManager, this, u);

    }

    public static ConfigurazioneFingerprintFragment newInstance() {
        return new ConfigurazioneFingerprintFragment();

    }

    @Override
    public String getTagText() {
        return null;
    }

    public void hideDialog(OtpDialogView otpDialog) {
        if (otpDialog != null) {
            mHandler.post(new DismissDialogRunnable(otpDialog));
        }
    }

    @Override
    public void manageErrorWrongCodeActionsheet(OtpDialogView otpDialog, Throwable t) {
        mHandler.post(new SecurityErrorRunnable(this, otpDialog, t));
    }

    @Override
    public void manageErrorWrongCodeIdentitel(OtpDialogView otpDialog, Throwable t) {
        // Unlike the action-sheet variant, runOnUiThread runs the runnable at once when already on
        // the UI thread and queues it otherwise.
        getActivity().runOnUiThread(new SecurityErrorKeyboardRunnable(this, otpDialog, t));
    }

    @OnClick(R.id.configurazione_fingerprint_non_adesso_button)
    public void nonAdesso() {
        configurazioneFingerprintViewModel.saveChoice();
        apriHome();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // the binding that follows sets the fields and click handlers.
        View view = inflater.inflate(R.layout.fragment_configura_fingerprint, container, false);
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onTransactionExecutionKO(OtpDialogView otpDialog, String message) {
        mHandler.post(new DismissPopupRunnable(otpDialog));
    }

    @Override
    public void onTransactionExecutionOK(OtpDialogView otpDialog) {
        // Delegates with a null url, so both overloads end in the same activation runnable.
        onTransactionExecutionOK(otpDialog, null);
    }

    public void onTransactionExecutionOK(OtpDialogView otpDialog, String url) {
        // Runs on the handler after the view model has saved the token and enabled the preference.
        mHandler.post(new FingerprintActivatedRunnable(this, otpDialog));
    }

    public void showErrorMessage(final int messageId) {
        // The dialog is built inside the runnable, so getActivity() and the resources are read
        // when the handler runs it, not when the error is reported.
        mHandler.post(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(getString(messageId));
            builder.setPositiveButton(getResources().getString(R.string.ok_button), CancelDialogClickListener.INSTANCE);
            builder.create().show();
        });
    }

    @Override
    public void showErrorMessageSecurity(OtpDialogView otpDialog, int messageId) {
        otpDialog.showErrorMessage(this.getString(messageId));
    }

    public void showErrorMessageSecurity(OtpDialogView otpDialog, String message) {
        otpDialog.showErrorMessage(message);
    }

    @Override
    public void showPopupIdentitelStep2(OtpDialogView otpDialog, TipoAutenticazioneResponse tipoAuth) {
        // Only SMS dialogs move on to step two; other dialog types do nothing. The SMS dialog is
        // dismissed 600 ms later, while the step-two dialog is shown at once or queued without
        // delay, so the new dialog normally appears before the old one closes.
        if (otpDialog instanceof SmsOtpDialog) {
            mHandler.postDelayed(new DismissSmsDialogRunnable(otpDialog), 600);

            getActivity().runOnUiThread(new ShowIdentitelDialogRunnable(this, otpDialog, tipoAuth));
        }


    }

    @Override
    public void showSingleDigitIdentitelPopup(String number, TipoAutenticazioneResponse tipoAuth) {
        mHandler.post(new ShowAuthDialogRunnable(this, tipoAuth, number));
    }

    @Override
    public void showTwoDigitIdentitelPopup(String number1, String number2, int defaultNumber, TipoAutenticazioneResponse tipoAuth) {
        // defaultNumber is 1 or 2, the position of the preselected number as computed by the view
        // model.
        mHandler.post(new ShowSmsDialogRunnable(this, number1, number2, defaultNumber, tipoAuth));
    }

    @Override
    public void showVascoPopup(String Number, TipoAutenticazioneResponse tipoAuth) {
        mHandler.post(new ShowVascoDialogRunnable(this, Number, tipoAuth));
    }

    @Override
    public void willShow(boolean show) {

    }
}
