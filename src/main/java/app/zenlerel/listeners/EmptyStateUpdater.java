package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;

/**
 * Updates the view model's empty state from the adapter item count.
 */
public final class EmptyStateUpdater implements Runnable {

    public final OperazioniVelociActivity activity;

    public EmptyStateUpdater(OperazioniVelociActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Empty means exactly zero items; any count above zero marks the list as non-empty.
        activity.mViewModel.setOperazioniVelociEmpty(
                activity.adapter.getItemCount() == 0);
    }
}
