/*
 * Turns a tap on a row of NumeroSelectorDialog into a callback: the index selects the matching
 * BaseRecapiti, which goes to the dialog's target fragment before dismissal.
 */
package app.core.rubrica.listeners;

import android.content.DialogInterface;

import it.bps.scrigno.services.profilo.BaseRecapiti;

public final class NumeroClickListener implements DialogInterface.OnClickListener {
    public final NumeroSelectorDialog dialog;

    public NumeroClickListener(NumeroSelectorDialog numeroSelectorDialog) {
        this.dialog = numeroSelectorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NumeroSelectorDialog numeroSelectorDialog = this.dialog;
        // The target fragment is cast to OnNumeroSelectedListener without a check, so it must
        // implement that interface.
        BaseRecapiti baseRecapiti = numeroSelectorDialog.recapiti.get(i);
        ((NumeroSelectorDialog.OnNumeroSelectedListener) numeroSelectorDialog.getTargetFragment()).onNumeroSelected(baseRecapiti);
        numeroSelectorDialog.dismiss();
    }
}
