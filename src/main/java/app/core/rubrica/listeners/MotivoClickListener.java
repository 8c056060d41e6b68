/*
 * Turns a tap on a row of MotivoDialog into a callback with the matching MotivoBloccoCarta, then
 * dismisses the dialog.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;

public final class MotivoClickListener implements DialogInterface.OnClickListener {
    public final MotivoDialog dialog;

    public MotivoClickListener(MotivoDialog motivoDialog) {
        this.dialog = motivoDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MotivoDialog motivoDialog = this.dialog;
        MotivoBloccoCarta motivoBloccoCarta = motivoDialog.motivi.get(i);
        // Taken from the listener field the caller sets; when it is null, the tap only dismisses
        // the dialog without reporting a choice.
        MotivoDialog.MotivoSelectedListener motivoSelectedListener = motivoDialog.listener;
        if (motivoSelectedListener != null) {
            motivoSelectedListener.onMotivo(motivoBloccoCarta);
        }
        motivoDialog.dismiss();
    }
}
