/*
 * Same steps as the action-sheet retry callback, but for an SmsOtpDialog. On any result the
 * keyboard is hidden, the dialog's error is cleared and the fragment's call is made again.
 */
package app.profile.callbacks;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class AuthSuccessCallback implements ResultCallback{
    public final ProfiloStrongAuthenticationFragment fragment;

    public final SmsOtpDialog dialog;

    public AuthSuccessCallback(ProfiloStrongAuthenticationFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object param) {
        Utils.hideKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(dialog);
        fragment.effettuaChiamata(dialog);
    }
}
