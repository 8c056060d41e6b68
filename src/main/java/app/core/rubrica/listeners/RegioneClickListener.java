/*
 * Turns a tap on a row of RegioneSelectorDialog into a callback: the index picks the matching
 * Regione, which goes to the dialog's target fragment before dismissal.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.features.dratetia.Regione;

public final class RegioneClickListener implements DialogInterface.OnClickListener {
    public final RegioneSelectorDialog dialog;

    public RegioneClickListener(RegioneSelectorDialog regioneSelectorDialog) {
        this.dialog = regioneSelectorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegioneSelectorDialog regioneSelectorDialog = this.dialog;
        // The target fragment is cast to OnRegioneSelectedListener unchecked, so it must implement
        // that interface.
        Regione regione = regioneSelectorDialog.regioni.get(i);
        ((RegioneSelectorDialog.OnRegioneSelectedListener) regioneSelectorDialog.getTargetFragment()).onRegioneListener(regione);
        regioneSelectorDialog.dismiss();
    }
}
