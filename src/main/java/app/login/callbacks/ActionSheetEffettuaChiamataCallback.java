package app.login.callbacks;

import app.auth.dialog.SmsOtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Result callback for SmsOtpActionSheetDialog that starts the call flow after clearing the keyboard
 * and previous security error.
 */
public final class ActionSheetEffettuaChiamataCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final SmsOtpActionSheetDialog request;

    public ActionSheetEffettuaChiamataCallback(LoginFragment fragment, SmsOtpActionSheetDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(request);
        fragment.effettuaChiamata(request);
    }
}
