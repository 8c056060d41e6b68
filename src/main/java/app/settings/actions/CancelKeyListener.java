/*
 * Back-key handler for an access settings OTP action sheet that dismisses the sheet and has the
 * fragment turn its switch off when back is pressed.
 */
package app.settings.actions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.OtpActionSheetDialog;

/**
 * Listener eseguito sulla pressione del tasto indietro sulla dialog con richiesta di autenticazione Vasco.
 */
public final class CancelKeyListener implements DialogInterface.OnKeyListener {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpActionSheetDialog dialog;

    public CancelKeyListener(final ImpostazioniAccessoFragment fragment, final OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        final Dialog dialog = this.dialog;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            fragment.disableSwitch();
        }
        return false;
    }
}
