/*
 * Result callback for the strong authentication sheet that ignores the result data. It hides the
 * keyboard, clears the sheet's security error message, then asks the fragment to make the call
 * with the same sheet.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Clears the dialog's error message and performs the call.
 */
public final class StrongAuthResultCallback implements ResultCallback {

    public final ProfiloStrongAuthenticationFragment fragment;
    public final OtpActionSheetDialog dialog;

    public StrongAuthResultCallback(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object data) {
        Utils.hideKeyboard(fragment.getActivity());

        // Clear error messages
        fragment.clearErrorMessageSicurezza(dialog);
        // Runs after the clear, so an old error is not left showing while the new call is made.
        fragment.effettuaChiamata(dialog);
    }
}
