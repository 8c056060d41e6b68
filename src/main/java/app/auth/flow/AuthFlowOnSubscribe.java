/*
 * Decides which code-entry sheet to show when an AuthFlowLauncher observable is subscribed. Each
 * sheet gets callbacks that later emit to that subscriber. The Identitel cases are checked before
 * isVasco, so they win when both flags are set. When no case matches, nothing is shown and the
 * subscriber receives no events.
 */
package app.auth.flow;

import android.app.Activity;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.enumeration.TipoAutenticazione;

import rx.Observable;
import rx.Subscriber;

public final class AuthFlowOnSubscribe implements Observable.OnSubscribe {
    public final AuthFlowLauncher launcher;
    public final Autenticazione autenticazione;
    public final Activity activity;
    /**
     * When non-null, its message is shown on the sheet as the error from the previous attempt.
     */
    public final ValidationException request;

    public AuthFlowOnSubscribe(AuthFlowLauncher launcher, Autenticazione autenticazione,
                               Activity activity, ValidationException request) {
        this.launcher = launcher;
        this.autenticazione = autenticazione;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void call(Object o) {
        // The RxJava 1 raw OnSubscribe receives the subscriber as an Object.
        Subscriber subscriber = (Subscriber) o;
        if (autenticazione.isIdentitel() && autenticazione.isDueNumeri()) {
            launcher.showTwoNumberOtp(activity, autenticazione, subscriber, request);
        } else if (autenticazione.isIdentitel() && autenticazione.isSingoloNumero()) {
            launcher.showSingleNumberAuth(activity, autenticazione, subscriber, request);
        } else if (autenticazione.isVasco()) {
            // The token sheet is built with true as its third argument, where the single-number
            // sheet passes false.
            OtpActionSheetDialog dialog = new OtpActionSheetDialog(activity, TipoAutenticazione.VASCO.toString(), true);
            // resendListener validates the typed code and emits it. clearListener opens the
            // external app and never completes the subscriber.
            dialog.resendListener = new SmsCodeCallback(launcher, activity, dialog, subscriber, autenticazione);
            dialog.clearListener = new LaunchAppCallback(launcher, activity);
            dialog.show();
            if (request != null) {
                // once the sheet has given its field the focus, which clears the errors
                dialog.otpInput.post(() -> dialog.showErrorMessage(request.message));
            }
        }
    }
}
