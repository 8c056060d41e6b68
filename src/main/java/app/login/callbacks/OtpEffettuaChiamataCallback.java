/*
 * Result callback for the OTP dialog that ignores the result value. It closes the keyboard, clears
 * that dialog's security error, then starts the call flow for it.
 */
package app.login.callbacks;

import app.auth.dialog.OtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class OtpEffettuaChiamataCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final OtpDialog request;

    public OtpEffettuaChiamataCallback(LoginFragment fragment, OtpDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        // The clear runs before effettuaChiamata, so an error that call sets synchronously remains
        // visible.
        fragment.clearErrorMessageSicurezza(request);
        fragment.effettuaChiamata(request);
    }
}
