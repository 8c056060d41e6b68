package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

/**
 * Fills the rapporto selector with the rapporti of the view model and selects the first one.
 * <p>
 * With a single rapporto, the selector is marked as such.
 */
public final class RapportoSelectorRunnable implements Runnable {

    public final DrateTiaFragment fragment;

    @Override
    public final void run() {
        // The guard keeps get(0) from throwing; with no rapporti the selector is left untouched.
        if (!fragment.drateTiaViewModel.getRapporti().isEmpty()) {
            fragment.selectorRapportoDispositiva.setListaRapporti(fragment.drateTiaViewModel.getRapporti(), fragment, fragment.getFragmentManager());
            fragment.selectorRapportoDispositiva.setRapportoSelected(fragment.drateTiaViewModel.getRapporti().get(0));
        }
        // Checked after the list is set, so a lone rapporto is both selected and marked single.
        if (fragment.drateTiaViewModel.getRapporti().size() == 1) {
            fragment.selectorRapportoDispositiva.setSingleRapporto(true);
        }
    }

    public RapportoSelectorRunnable(DrateTiaFragment fragment) {
        this.fragment = fragment;
    }
}
