/*
 * Turns a tap on a row of CausaleDialog into a callback: the row index picks the matching Causali,
 * which is passed to the dialog's target fragment before the dialog closes.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.bonifico.Causali;

public final class CausaleClickListener implements DialogInterface.OnClickListener {
    public final CausaleDialog dialog;

    public CausaleClickListener(CausaleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CausaleDialog dialog = this.dialog;
        // Row i was built from causali.get(i), so tapping the third row passes causali.get(2).
        Causali causali = dialog.causali.get(i);
        ((CausaleDialog.CausaleSelectedListener) dialog.getTargetFragment()).onCausaleSelected(causali);
        dialog.dismiss();
    }
}
