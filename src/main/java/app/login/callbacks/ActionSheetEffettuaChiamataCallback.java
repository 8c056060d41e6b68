package app.login.callbacks;

import app.auth.dialog.OtpActionSheetDialog2;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Result callback for OtpActionSheetDialog2 that starts the call flow after clearing the keyboard
 * and previous security error.
 */
public final class ActionSheetEffettuaChiamataCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final OtpActionSheetDialog2 request;

    public ActionSheetEffettuaChiamataCallback(LoginFragment fragment, OtpActionSheetDialog2 request) {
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
