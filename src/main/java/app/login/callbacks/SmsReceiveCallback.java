/*
 * Result callback that passes the SMS OTP dialog and its selectedNumber to the fragment's
 * riceviSMS.
 */
package app.login.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;

public final class SmsReceiveCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final SmsOtpDialog request;

    public SmsReceiveCallback(LoginFragment fragment, SmsOtpDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        // selectedNumber is read when the result arrives, not when the callback is built.
        fragment.riceviSMS(request, request.selectedNumber);
    }
}
