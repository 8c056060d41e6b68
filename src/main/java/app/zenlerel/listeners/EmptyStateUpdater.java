package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;

/**
 * Updates the view model's empty state from the adapter item count.
 */
public final class EmptyStateUpdater implements Runnable {

    public final OperazioniVelociActivity.ActivityHelper owner;

    public EmptyStateUpdater(OperazioniVelociActivity.ActivityHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Empty means exactly zero items; any count above zero marks the list as non-empty.
        owner.activity.mViewModel.setOperazioniVelociEmpty(
                owner.activity.adapter.getItemCount() == 0);
    }
}
