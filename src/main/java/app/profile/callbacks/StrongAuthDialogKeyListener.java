package app.profile.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;

/**
 * Callback for handling key events on the OTP dialog.
 * Handles back button press to dismiss dialog and disable switch.
 */
public final class StrongAuthDialogKeyListener implements DialogInterface.OnKeyListener {

    public final ProfiloStrongAuthenticationFragment fragment;
    public final OtpActionSheetDialog dialog;

    public StrongAuthDialogKeyListener(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key listeners receive both key down and key up, so dismiss and disableSwitch can run
        // twice for one press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.disableSwitch();
        }
        // Returning false leaves the event unconsumed, so the dialog's own back handling still
        // runs.
        return false;
    }
}
