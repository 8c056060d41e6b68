/*
 * Checks the code typed on the token sheet. Only a code with exactly six characters after trimming
 * is emitted, without a phone number, and the subscriber is completed. Any other input keeps the
 * sheet open with an error.
 */
package app.auth.flow;

import android.app.Activity;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import rx.Subscriber;

public final class SmsCodeCallback implements ResultCallback {
    public final AuthFlowLauncher launcher;
    public final Activity activity;
    public final OtpActionSheetDialog dialog;
    public final Subscriber subscriber;
    public final Autenticazione autenticazione;

    public SmsCodeCallback(AuthFlowLauncher launcher, Activity activity, OtpActionSheetDialog dialog,
                    Subscriber subscriber, Autenticazione autenticazione) {
        this.launcher = launcher;
        this.activity = activity;
        this.dialog = dialog;
        this.subscriber = subscriber;
        this.autenticazione = autenticazione;
    }

    @Override
    public void onResult(Object result) {
        Utils.R(activity);
        dialog.clearErrors();
        String code = dialog.getOtpCode();
        // Example: null or "" gives the no-request message. "   " passes this test but trims to
        // length 0 and gets the length message.
        if (code != null && !code.isEmpty()) {
            // Example: " 123456 " trims to six characters and is emitted as "123456", while
            // "12345" gets the length message.
            if (code.trim().length() == 6) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new AuthenticationResult(autenticazione, null, code.trim()));
                    subscriber.onCompleted();
                    dialog.dismiss();
                }
            } else {
                dialog.showErrorMessage(
                        launcher.stringResolver.getStringResource(R.string.dispositive_sms_validation_length));
            }
        } else {
            dialog.showErrorMessage(
                    launcher.stringResolver.getStringResource(R.string.dispositive_sms_norichiesta));
        }
    }
}
