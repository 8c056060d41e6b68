package app.profile.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;

/**
 * Callback for handling key events on the SMS OTP dialog.
 * Handles back button press to dismiss dialog and disable switch.
 */
public final class StrongAuthProgressKeyListener implements DialogInterface.OnKeyListener {

    public final ProfiloStrongAuthenticationFragment fragment;
    public final SmsOtpDialog dialog;

    public StrongAuthProgressKeyListener(ProfiloStrongAuthenticationFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Both key down and key up reach here, so dismiss and disableSwitch may run twice for one
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.disableSwitch();
        }
        // Returning false leaves the event unconsumed for the dialog's default handling.
        return false;
    }
}
