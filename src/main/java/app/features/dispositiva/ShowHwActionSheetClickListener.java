/*
 * Dialog click listener that ignores which dialog and which button fired it. Every click calls
 * mostraActionSheetHw on the fragment given at construction, so one listener can serve any button.
 */
package app.features.dispositiva;

import android.content.DialogInterface;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class ShowHwActionSheetClickListener implements DialogInterface.OnClickListener {
    public final RiepilogoDispositivaFragment fragment;

    public ShowHwActionSheetClickListener(RiepilogoDispositivaFragment riepilogoDispositivaFragment) {
        this.fragment = riepilogoDispositivaFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.mostraActionSheetHw();
    }
}
