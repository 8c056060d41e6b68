/*
 * Loads the view model's rapporti into the debit-account selector, then chooses one. With a
 * disposizione, it selects the rapporto whose id matches that disposizione; without one, it
 * selects the first rapporto. It also marks the selector single when exactly one rapporto exists.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.features.bonifico.BonificoFragment;

// Updates the rapporti selector and handles rapporto selection after rapporti are available
public final class RapportiSelectorUpdater implements Runnable {

    public final BonificoFragment fragment;

    public RapportiSelectorUpdater(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BonificoFragment f = fragment;
        f.selectorRapportoDispositiva.setListaRapporti(f.bonificoViewModel.getRapporti(), f, f.getFragmentManager());
        // An empty list skips selection entirely, so no rapporto is chosen.
        if (!f.bonificoViewModel.getRapporti().isEmpty()) {
            if (f.bonificoViewModel.getDisposizione() != null) {
                for (RapportoAddebito r : f.bonificoViewModel.getRapporti()) {
                    // Ids compare ignoring case. Every matching rapporto triggers
                    // onRapportoSelected, and no match selects nothing.
                    if (f.bonificoViewModel.getDisposizione().getIdRapporto().equalsIgnoreCase(r.getId())) {
                        f.onRapportoSelected(r);
                    }
                }
            } else {
                f.onRapportoSelected(f.bonificoViewModel.getRapporti().get(0));
            }
        }
        // Checked independently of the selection, so a list of size 0 or 2 leaves single mode
        // unset.
        if (f.bonificoViewModel.getRapporti().size() == 1) {
            f.selectorRapportoDispositiva.setSingleRapporto(true);
        }
    }
}
