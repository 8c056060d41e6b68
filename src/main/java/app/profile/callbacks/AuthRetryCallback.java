/*
 * On any result, clears the strong-authentication fragment's OTP action-sheet dialog error and has
 * the fragment make its call again. The param value is ignored.
 */
package app.profile.callbacks;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class AuthRetryCallback implements ResultCallback{
    public final ProfiloStrongAuthenticationFragment fragment;

    public final OtpActionSheetDialog dialog;

    public AuthRetryCallback(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object param) {
        // The keyboard is hidden and the old error cleared before the call, so a stale error is
        // not left showing while the call runs.
        Utils.hideKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(dialog);
        fragment.effettuaChiamata(dialog);
    }
}
