/*
 * Fills the fragment's rapporto selector from the view model's rapporti list, then selects the
 * first one as the default. The selector must be populated before that default is picked.
 */
package app.symerix.handlers;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.features.symerix.SymerixFragment;
import it.popso.SCRIGNOapp.R;

/**
 * Runnable that sets up the rapporti selector and selects the first rapporto.
 */
public final class RapportiSelectorRunnable implements Runnable {
    
    public final SymerixFragment fragment;
    
    public RapportiSelectorRunnable(SymerixFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        SymerixFragment self = fragment;
        // The arguments are the rapporti list, a localized title, the fragment manager, and the
        // fragment itself. The same fragment also receives the default selection below.
        self.selectorRapportoDispositiva.setItems(
                self.symerixViewModel.getRapporti(),
                fragment.getString(R.string.dispositive_selettoreconti_title),
                fragment.getFragmentManager(),
                self
        );
        SymerixFragment fragment2 = fragment;
        // Index 0 is taken without a size check, so an empty rapporti list throws
        // IndexOutOfBoundsException here.
        Rapporto defaultRapporto = fragment2.symerixViewModel.getRapporti().get(0);
        // Routes the default through the same onRapportoSelected path the fragment uses, so its
        // own selection logic runs for it as well.
        fragment2.onRapportoSelected(defaultRapporto);
    }
}
