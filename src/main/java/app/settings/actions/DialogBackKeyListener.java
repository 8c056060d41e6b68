/*
 * Handles keys on an SMS OTP dialog: a back press closes the dialog and turns the access settings
 * switch off through disableSwitch.
 */
package app.settings.actions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import java.util.Objects;

import app.auth.dialog.SmsOtpDialog;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final ImpostazioniAccessoFragment fragment;
    public final SmsOtpDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ImpostazioniAccessoFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.disableSwitch();
        }
        // Returning false leaves the key unconsumed, so the dialog's own key handling still runs
        // after this listener.
        return false;
    }

    public DialogBackKeyListener(ImpostazioniAccessoFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
