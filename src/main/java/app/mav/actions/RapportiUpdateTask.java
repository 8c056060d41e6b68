/*
 * Runnable that loads the view model's rapporti into the fragment's selector, preselects the first
 * one and marks the selector single when exactly one exists.
 */
package app.mav.actions;

import it.bps.scrigno.features.mav.MavFragment;

public final class RapportiUpdateTask implements Runnable {
    public final MavFragment mavFragment;

    public RapportiUpdateTask(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void run() {
        final MavFragment fragment = this.mavFragment;
        if (!fragment.mavViewModel.getRapporti().isEmpty()) {
            // The list and callbacks are set before selecting, so that the selection refers to a
            // loaded list; an empty list leaves the selector untouched.
            fragment.selectorRapportoDispositiva.setListaRapporti(fragment.mavViewModel.getRapporti(), fragment, fragment.getFragmentManager());
            fragment.selectorRapportoDispositiva.setRapportoSelected(fragment.mavViewModel.getRapporti().get(0));
        }
        if (this.mavFragment.mavViewModel.getRapporti().size() == 1) {
            fragment.selectorRapportoDispositiva.setSingleRapporto(true);
        }
    }
}
