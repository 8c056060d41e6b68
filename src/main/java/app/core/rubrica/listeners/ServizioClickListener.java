/*
 * Turns a tap on a row of ServizioSelectorDialog into a callback: the row index picks the matching
 * ServizioNumeriUtili, which is passed to the dialog's target fragment before dismissal.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.entities.enumeration.ServizioNumeriUtili;

public final class ServizioClickListener implements DialogInterface.OnClickListener {
    public final ServizioSelectorDialog dialog;

    public ServizioClickListener(ServizioSelectorDialog servizioSelectorDialog) {
        this.dialog = servizioSelectorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ServizioSelectorDialog servizioSelectorDialog = this.dialog;
        // The target fragment is cast to OnServizioSelectedListener without a check, so any other
        // fragment type throws on tap.
        ServizioNumeriUtili servizioNumeriUtili = servizioSelectorDialog.servizi.get(i);
        ((ServizioSelectorDialog.OnServizioSelectedListener) servizioSelectorDialog.getTargetFragment()).onServizioSelected(servizioNumeriUtili);
        servizioSelectorDialog.dismiss();
    }
}
