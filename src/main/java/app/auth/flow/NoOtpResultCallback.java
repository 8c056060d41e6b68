/*
 * Finishes the single-number sheet by emitting the authentication, the number and whatever code
 * the sheet holds. The code is not validated here, so an empty code is passed on as it is.
 */
package app.auth.flow;

import android.app.Activity;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.helpers.utils.Utils;

import rx.Subscriber;

public final class NoOtpResultCallback implements ResultCallback {
    public final Activity activity;
    public final OtpActionSheetDialog dialog;
    public final Subscriber subscriber;
    public final Autenticazione autenticazione;
    public final String phoneNumber;

    public NoOtpResultCallback(Activity activity, OtpActionSheetDialog dialog, Subscriber subscriber,
                        Autenticazione autenticazione, String phoneNumber) {
        this.activity = activity;
        this.dialog = dialog;
        this.subscriber = subscriber;
        this.autenticazione = autenticazione;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(Object result) {
        Utils.R(activity);
        dialog.clearErrors();
        // When the subscriber is already unsubscribed, nothing is emitted and the sheet stays
        // open, with its errors already cleared above.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(new AuthenticationResult(autenticazione, phoneNumber, dialog.getOtpCode()));
            subscriber.onCompleted();
            dialog.dismiss();
        }
    }
}
