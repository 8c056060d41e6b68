/*
 * Result callback for the SMS OTP action sheet. It closes the keyboard, clears the sheet's
 * security error, and calls riceviSMS with the phone number fixed at construction.
 */
package app.login.callbacks;

import app.auth.dialog.SmsOtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class SmsSendCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final SmsOtpActionSheetDialog request;
    public final String phoneNumber;

    public SmsSendCallback(LoginFragment fragment, SmsOtpActionSheetDialog request, String phoneNumber) {
        this.fragment = fragment;
        this.request = request;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(request);
        // Unlike SmsReceiveCallback, the number is captured when this callback is created, not
        // read from the dialog at result time.
        fragment.riceviSMS(request, phoneNumber);
    }
}
