/*
 * On any result, hides the keyboard, clears the action-sheet dialog's error and passes the code
 * fixed at construction to riceviSMS.
 */
package app.profile.callbacks;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class SmsCodeCallback implements ResultCallback{
    public final ProfiloStrongAuthenticationFragment fragment;

    public final OtpActionSheetDialog dialog;

    public final String code;

    public SmsCodeCallback(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog, String code) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onResult(Object param) {
        Utils.hideKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(dialog);
        // code is the value captured when this callback was built, not one read from the dialog
        // now. The param value is ignored.
        fragment.riceviSMS(dialog, code);
    }
}
