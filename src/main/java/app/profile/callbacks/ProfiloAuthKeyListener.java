/*
 * Key listener for the strong-authentication SMS OTP dialog that reacts only to the back key. It
 * closes the dialog and calls the fragment's disableSwitch.
 */
package app.profile.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;

public final class ProfiloAuthKeyListener implements DialogInterface.OnKeyListener{
    public final ProfiloStrongAuthenticationFragment fragment;

    public final SmsOtpDialog dialog;

    public ProfiloAuthKeyListener(ProfiloStrongAuthenticationFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back key closes the dialog and turns the switch off again
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.disableSwitch();
        }
        // Returning false leaves the event unconsumed for every key, including back, so the
        // dialog's own key handling still runs afterwards.
        return false;
    }
}
