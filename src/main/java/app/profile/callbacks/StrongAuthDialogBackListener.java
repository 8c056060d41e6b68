/*
 * Key listener for the strong authentication OTP sheet. On the back key it dismisses the stored
 * sheet and tells the fragment to turn its switch off. It returns false, so the event is not
 * consumed and normal back handling still runs.
 */
package app.profile.callbacks;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;

/**
 * Callback for OTP dialog back button press.
 * Handles dismissal of the OTP dialog and disabling the switch.
 */
public final class StrongAuthDialogBackListener implements DialogInterface.OnKeyListener {

    public final ProfiloStrongAuthenticationFragment fragment;
    public final OtpActionSheetDialog dialog;

    public StrongAuthDialogBackListener(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key action is not checked, so this branch runs for every back event delivered, down
        // and up alike.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uses the stored sheet field, not the DialogInterface parameter that shares the name
            // dialog.
            this.dialog.dismiss();
            fragment.disableSwitch();
        }
        return false;
    }
}
