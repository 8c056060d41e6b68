/*
 * Dialog click listener that disregards its dialog and button arguments. Any click calls
 * mostraActionSheetSw on the fragment stored at construction.
 */
package app.features.dispositiva;

import android.content.DialogInterface;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class ShowSwActionSheetClickListener implements DialogInterface.OnClickListener {
    public final RiepilogoDispositivaFragment fragment;

    public ShowSwActionSheetClickListener(RiepilogoDispositivaFragment riepilogoDispositivaFragment) {
        this.fragment = riepilogoDispositivaFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.mostraActionSheetSw();
    }
}
