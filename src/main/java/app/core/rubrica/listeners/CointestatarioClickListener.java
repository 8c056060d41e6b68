/*
 * Turns a tap on a row of CointestatarioDialog into a callback with the matching list entry, then
 * dismisses the dialog.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.AnagraficaCointestatari;

public final class CointestatarioClickListener implements DialogInterface.OnClickListener {
    public final CointestatarioDialog dialog;

    public CointestatarioClickListener(CointestatarioDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CointestatarioDialog dialog = this.dialog;
        // May be null: CointestatarioDialog shows null entries as a separate row, and tapping that
        // row passes null to onAnagraficaSelected.
        AnagraficaCointestatari cointestatario = dialog.cointestatari.get(i);
        ((CointestatarioDialog.CointestatarioSelectedListener) dialog.getTargetFragment()).onAnagraficaSelected(cointestatario);
        dialog.dismiss();
    }
}
