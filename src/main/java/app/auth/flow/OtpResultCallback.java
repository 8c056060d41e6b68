/*
 * Finishes the two-number flow on the code dialog. It emits the number chosen on the previous
 * dialog together with the code typed here, completes the subscriber and closes the dialog.
 */
package app.auth.flow;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;

import rx.Subscriber;

public final class OtpResultCallback implements ResultCallback {
    public final SmsOtpDialog dialog;
    public final Subscriber subscriber;
    public final Autenticazione autenticazione;

    public OtpResultCallback(SmsOtpDialog dialog, Subscriber subscriber, Autenticazione autenticazione) {
        this.dialog = dialog;
        this.subscriber = subscriber;
        this.autenticazione = autenticazione;
    }

    @Override
    public void onResult(Object result) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(
                    new AuthenticationResult(autenticazione, dialog.previousDialog.selectedNumber, dialog.getOtpCode()));
            subscriber.onCompleted();
            dialog.dismiss();
        }
    }
}
