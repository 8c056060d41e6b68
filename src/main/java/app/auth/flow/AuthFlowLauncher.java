/*
 * Runs the one-time-code step of an operation and opens an external authenticator app.
 * createAuthObservable wraps an AuthFlowOnSubscribe, which on subscription calls back into
 * showTwoNumberOtp or showSingleNumberAuth, or builds the token sheet itself. The callbacks set on
 * those sheets emit one AuthenticationResult to the same subscriber and complete it.
 * requiresVascoAuth and the two install checks are static and need no instance. An instance built
 * with an Activity also listens for a code broadcast and forwards it to OperazioniVelociActivity.
 */
package app.auth.flow;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.SmsOtpDialog;
import app.log.Logger;
import app.data.UserSession;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintViewModel;
import it.bps.scrigno.features.help.BloccaHelpViewModel;
import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.features.login.LoginViewModel;
import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;
import it.bps.scrigno.features.profilo.GeobloccoViewModel;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaViewModel;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.features.zalratec.ZalraTecViewModel;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AuthFlowLauncher {

    /**
     * Fallback used by isAppInstalledVia and LaunchAppCallback when activity is null.
     */
    public Context context;
    /**
     * May be null; the constructor registers otpReceiver only when it is set.
     */
    public Activity activity;
    @Inject
    public UserSession dataManager;
    /**
     * Read by SmsCodeCallback for the texts of its validation errors.
     */
    public LabelResolver stringResolver;

    /**
     * Resolved once in the constructor and null when the hard-coded package has no launch entry at
     * that moment; it is not refreshed later.
     */
    public final Intent launchIntent;


    /**
     * True only when the package manager returns a launch intent for the hard-coded package,
     * meaning the app is installed and launchable.
     */
    public static boolean isAppInstalled(Context context) {
        return context.getPackageManager()
                .getLaunchIntentForPackage("com.scrignosa") != null;
    }


    /**
     * Same test as isAppInstalled, but it prefers the activity's package manager and falls back to
     * the context only when activity is null, so context must be non-null in that case.
     */
    public static boolean isAppInstalledVia(Context context, Activity activity) {

        if (activity != null) {
            if (activity.getPackageManager().getLaunchIntentForPackage("com.scrignosa") == null) {
                return false;
            } else {
                return true;
            }
        } else {
            if (context.getPackageManager().getLaunchIntentForPackage("com.scrignosa") == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * For every recognised requester type the result is true when the verification response
     * carries no OTP details, or carries details whose getUriVasco is null. Example: details
     * present with a URI give false, and details present without one give true. The double
     * negations reduce to that rule in each branch, which reads the response through that type's
     * own getter. A requester of any other type leaves the flag false.
     */
    public static boolean requiresVascoAuth(Object requester) {

        boolean mostraVasco = false;

        if (requester instanceof LoginViewModel) {
            mostraVasco = ((LoginViewModel) requester).getVerificaResponse().getAutenticazioneOtp() == null ||
                    !(((LoginViewModel) requester).getVerificaResponse().getAutenticazioneOtp() != null &&
                            ((LoginViewModel) requester).getVerificaResponse().getAutenticazioneOtp() != null &&
                            ((LoginViewModel) requester).getVerificaResponse().getAutenticazioneOtp().getUriVasco() != null);
        } else if (requester instanceof ZalraTecViewModel) {
            mostraVasco = ((ZalraTecViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                    !(((ZalraTecViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() != null &&
                            (((ZalraTecViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                                    ((ZalraTecViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof GeobloccoViewModel) {
            mostraVasco = ((GeobloccoViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() == null ||
                    !(((GeobloccoViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() != null &&
                            (((GeobloccoViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() == null ||
                                    ((GeobloccoViewModel) requester).getmVerificationResponse().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof LimitazioneOperativitaViewModel) {
            mostraVasco = ((LimitazioneOperativitaViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() == null ||
                    !(((LimitazioneOperativitaViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() != null &&
                            (((LimitazioneOperativitaViewModel) requester).getmVerificationResponse().getAutenticazioneOtp() == null ||
                                    ((LimitazioneOperativitaViewModel) requester).getmVerificationResponse().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof ConfigurazioneFingerprintViewModel) {
            mostraVasco = ((ConfigurazioneFingerprintViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                    !(((ConfigurazioneFingerprintViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() != null &&
                            (((ConfigurazioneFingerprintViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                                    ((ConfigurazioneFingerprintViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof ImpostazioniAccessoViewModel) {
            mostraVasco = ((ImpostazioniAccessoViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                    !(((ImpostazioniAccessoViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() != null &&
                            (((ImpostazioniAccessoViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp() == null ||
                                    ((ImpostazioniAccessoViewModel) requester).getAutenticazioneLoginForte().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof BloccaHelpViewModel) {
            mostraVasco = ((BloccaHelpViewModel) requester).getVerificaResponse().getAutenticazioneOtp() == null ||
                    !(((BloccaHelpViewModel) requester).getVerificaResponse().getAutenticazioneOtp() != null &&
                            (((BloccaHelpViewModel) requester).getVerificaResponse().getAutenticazioneOtp() == null ||
                                    ((BloccaHelpViewModel) requester).getVerificaResponse().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof ProfiloStrongAuthenticationViewModel) {
            mostraVasco = ((ProfiloStrongAuthenticationViewModel) requester).getVerificaResponse().getAutenticazioneOtp() == null ||
                    !(((ProfiloStrongAuthenticationViewModel) requester).getVerificaResponse().getAutenticazioneOtp() != null &&
                            (((ProfiloStrongAuthenticationViewModel) requester).getVerificaResponse().getAutenticazioneOtp() == null ||
                                    ((ProfiloStrongAuthenticationViewModel) requester).getVerificaResponse().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof  RubricaModifyDetailViewModel){
            // Unlike the other branches, this one tolerates a missing response: a null
            // getmUpdateContattoVerifyResponse makes both inner terms true, so the result is
            // false. A non-null response follows the usual rule.
            mostraVasco = !((((RubricaModifyDetailViewModel) requester).getmUpdateContattoVerifyResponse() == null ||
                    ((RubricaModifyDetailViewModel) requester).getmUpdateContattoVerifyResponse().getAutenticazioneOtp() != null) &&
                        (((RubricaModifyDetailViewModel) requester).getmUpdateContattoVerifyResponse() == null ||
                                ((RubricaModifyDetailViewModel) requester).getmUpdateContattoVerifyResponse().getAutenticazioneOtp() == null ||
                                ((RubricaModifyDetailViewModel) requester).getmUpdateContattoVerifyResponse().getAutenticazioneOtp().getUriVasco() != null));
        } else if (requester instanceof Risultato){
            Risultato r = (Risultato) requester;
            // A URI on the result itself settles it as false, before any nested response is looked
            // at.
            if (r.getUriVasco() != null){
                return false;
            }
            else if (r.getVerificaDispositivaChoiceResponse()==null){
                return true;
            }
            else{
                mostraVasco = r.getVerificaDispositivaChoiceResponse().getAutenticazioneOtp() == null ||
                        !(r.getVerificaDispositivaChoiceResponse().getAutenticazioneOtp() != null &&
                                (r.getVerificaDispositivaChoiceResponse().getAutenticazioneOtp() == null ||
                                        r.getVerificaDispositivaChoiceResponse().getAutenticazioneOtp().getUriVasco() != null));
            }

        }
        else if (requester instanceof DefaultAccountViewModel){
            mostraVasco = ((DefaultAccountViewModel) requester).getmDefoultAccountVerifyResponse().getAutenticazioneOtp() == null ||
                            !(((DefaultAccountViewModel) requester).getmDefoultAccountVerifyResponse().getAutenticazioneOtp() != null &&
                                    (((DefaultAccountViewModel) requester).getmDefoultAccountVerifyResponse().getAutenticazioneOtp() == null ||
                                            ((DefaultAccountViewModel) requester).getmDefoultAccountVerifyResponse().getAutenticazioneOtp().getUriVasco() != null));

        }


        // Only the branches above change this; unmatched requester types return the initial false.
        return mostraVasco;
    }

    /**
     * otpReceiver is a field initializer, so it has already run when this body registers it.
     * Without an activity no receiver is registered, and launchIntent comes from the context.
     */
    @Inject
    public AuthFlowLauncher(Context context, Activity activity, LabelResolver stringResolver) {
        this.context = context;
        this.activity = activity;
        this.stringResolver = stringResolver;
        if (activity != null) {
            PackageManager manager = activity.getPackageManager();
            launchIntent = manager.getLaunchIntentForPackage("com.scrignosa");
            // From API 33 on, a receiver registered at runtime must declare whether it is
            // exported; older versions instead restrict senders to those holding the custom
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
            }
        } else {
            PackageManager manager = context.getPackageManager();
            launchIntent = manager.getLaunchIntentForPackage("com.scrignosa");
        }
    }


    /**
     * Observable.create defers the work, so no sheet appears until something subscribes, and each
     * subscription shows its own sheet.
     */
    public Observable createAuthObservable(ValidationException request, Autenticazione autenticazione, Activity activity) {
        return Observable.create(new AuthFlowOnSubscribe(this, autenticazione, activity, request));
    }

    public final void showTwoNumberOtp(Activity activity, Autenticazione autenticazione, Subscriber subscriber, ValidationException request) {
        // Reads entries 0 and 1, so the list must hold at least two numbers.
        String numero1 = autenticazione.getNumeriIdentitel().get(0).getNumeroDiTelefono();
        String numero2 = autenticazione.getNumeriIdentitel().get(1).getNumeroDiTelefono();
        // Gives 1 when the first number is flagged default and 2 otherwise, and passes that as the
        // dialog's countDown argument.
        int countDown = autenticazione.getNumeriIdentitel().get(0).isDeafult() ? 1 : 2;
        SmsOtpDialog dialog = new SmsOtpDialog(activity, numero1, numero2, countDown, 1, null);
        // "ricevi SMS" on the number picked opens the sheet for its code, whose confirmation hands
        // the number and the code on; the bank's refusal of a code is shown on that sheet
        dialog.primaryHelper = result -> {
            // The first dialog is passed as the previous dialog, and OtpResultCallback later reads
            // its selectedNumber, so the first dialog's selection is still needed after it is
            // dismissed.
            SmsOtpDialog codeDialog = new SmsOtpDialog(activity, numero1, numero2, 0, 2, dialog);
            codeDialog.primaryHelper = new OtpResultCallback(codeDialog, subscriber, autenticazione);
            dialog.dismiss();
            if (request != null) {
                // The post queues the message until the code field's view has been attached and
                // laid out.
                codeDialog.findViewById(R.id.sms_code).post(() -> codeDialog.showErrorMessage(request.message));
            }
        };
    }

    public final void showSingleNumberAuth(Activity activity, Autenticazione autenticazione, Subscriber subscriber, ValidationException request) {
        // Only the first entry is read, so the list must not be empty.
        String numero = autenticazione.getNumeriIdentitel().get(0).getNumeroDiTelefono();
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(activity, autenticazione.getAutenticazioneType().toString(), false);
        // "ricevi SMS" only empties the field; the code typed goes on with "prosegui", and the
        // bank's refusal of a code is shown on the next sheet, as for a token
        dialog.resendListener = new NoOtpResultCallback(activity, dialog, subscriber, autenticazione, numero);
        dialog.show();
        if (request != null) {
            // once the sheet has given its field the focus, which clears the errors
            dialog.otpInput.post(() -> dialog.showErrorMessage(request.message));
        }
    }

    /**
     * Shared by every instance built with an activity.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when the broadcast has no "otp" extra; it is passed on unchanged.
            String otp = intent.getStringExtra("otp");
            Logger.info("otp-riepilog received", BroadcastReceiver.class);
            // The code is forwarded only when the receiving Context is an
            // OperazioniVelociActivity; in any other case it is logged and dropped.
            if (context instanceof OperazioniVelociActivity) {
                ((OperazioniVelociActivity) context).onOtpReceived(otp);
            }
        }
    };
}
