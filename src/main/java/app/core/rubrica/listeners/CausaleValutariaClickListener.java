/*
 * Turns a tap on a row of CausaleValutariaDialog into a callback: the row index selects the
 * matching Causale, which goes to the dialog's target fragment, and then the dialog is dismissed.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.bonifico.Causale;

public final class CausaleValutariaClickListener implements DialogInterface.OnClickListener {
    public final CausaleValutariaDialog dialog;

    public CausaleValutariaClickListener(CausaleValutariaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CausaleValutariaDialog dialog = this.dialog;
        // Index i lines up with the labels built in onCreateDialog, so row 0 yields
        // causali.get(0).
        Causale causale = dialog.causali.get(i);
        ((CausaleValutariaDialog.CausaleValutariaSelectedListener) dialog.getTargetFragment()).onCausaleValutariaSelected(causale);
        dialog.dismiss();
    }
}
