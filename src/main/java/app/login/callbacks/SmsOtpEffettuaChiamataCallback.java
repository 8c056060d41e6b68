/*
 * Result callback for the SMS OTP dialog. It closes the keyboard, clears that dialog's security
 * error, then has the fragment start the call flow for it.
 */
package app.login.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class SmsOtpEffettuaChiamataCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final SmsOtpDialog request;

    public SmsOtpEffettuaChiamataCallback(LoginFragment fragment, SmsOtpDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        // Clearing first keeps any error set by effettuaChiamata from being wiped afterwards.
        fragment.clearErrorMessageSicurezza(request);
        fragment.effettuaChiamata(request);
    }
}
