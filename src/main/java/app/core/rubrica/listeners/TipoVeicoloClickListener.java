/*
 * Turns a tap on a row of TipoVeicoloSelectorDialog into callbacks with the matching TipoVeicolo
 * and then dismisses the dialog. It can notify two receivers: the target fragment and the dialog's
 * listener field.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.features.dratetia.TipoVeicolo;

public final class TipoVeicoloClickListener implements DialogInterface.OnClickListener {
    public final TipoVeicoloSelectorDialog dialog;

    public TipoVeicoloClickListener(TipoVeicoloSelectorDialog tipoVeicoloSelectorDialog) {
        this.dialog = tipoVeicoloSelectorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TipoVeicoloSelectorDialog tipoVeicoloSelectorDialog = this.dialog;
        TipoVeicolo tipoVeicolo = tipoVeicoloSelectorDialog.tipiVeicolo.get(i);
        // Casting a null target fragment gives null and is skipped below; a non-null fragment that
        // does not implement the interface throws here.
        TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener onTipoVeicoloSelectedListener = (TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener) tipoVeicoloSelectorDialog.getTargetFragment();
        if (onTipoVeicoloSelectedListener != null) {
            onTipoVeicoloSelectedListener.onTipoVeicoloSelected(tipoVeicolo);
        }
        // Checked independently of the target fragment, so when both are set, both receive the
        // same TipoVeicolo, twice if they are the same object.
        TipoVeicoloSelectorDialog.OnTipoVeicoloSelectedListener onTipoVeicoloSelectedListener2 = tipoVeicoloSelectorDialog.listener;
        if (onTipoVeicoloSelectedListener2 != null) {
            onTipoVeicoloSelectedListener2.onTipoVeicoloSelected(tipoVeicolo);
        }
        tipoVeicoloSelectorDialog.dismiss();
    }
}
