/*
 * Turns a tap on a row of GestoreTelefonicoDialog into a callback with the matching
 * GestoreTelefonico, then dismisses the dialog.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;

public final class GestoreClickListener implements DialogInterface.OnClickListener {
    public final GestoreTelefonicoDialog dialog;

    public GestoreClickListener(GestoreTelefonicoDialog gestoreTelefonicoDialog) {
        this.dialog = gestoreTelefonicoDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GestoreTelefonicoDialog gestoreTelefonicoDialog = this.dialog;
        GestoreTelefonico gestoreTelefonico = gestoreTelefonicoDialog.gestori.get(i);
        // The listener field is set by the caller rather than taken from a target fragment. If it
        // was never set, the tap only dismisses the dialog.
        GestoreTelefonicoDialog.GestoreSelectedListener gestoreSelectedListener = gestoreTelefonicoDialog.listener;
        if (gestoreSelectedListener != null) {
            gestoreSelectedListener.onGestoreSelected(gestoreTelefonico);
        }
        gestoreTelefonicoDialog.dismiss();
    }
}
