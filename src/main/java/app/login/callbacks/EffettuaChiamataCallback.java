/*
 * Result callback for the hardware OTP dialog that ignores the result value. It closes the soft
 * keyboard, clears that dialog's security error, then has the fragment start the call flow for it.
 */
package app.login.callbacks;

import app.auth.dialog.HardwareOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class EffettuaChiamataCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final HardwareOtpDialog request;

    public EffettuaChiamataCallback(LoginFragment fragment, HardwareOtpDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        // Clearing comes before effettuaChiamata, so an error that call sets synchronously is not
        // wiped afterwards.
        fragment.clearErrorMessageSicurezza(request);
        fragment.effettuaChiamata(request);
    }
}
