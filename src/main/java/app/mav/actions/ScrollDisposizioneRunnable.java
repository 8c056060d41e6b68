/*
 * Runnable that calls scrollToDisposizione(true, false) on the MAV fragment's parent;
 * mParentFragment is read at run time and must be non-null.
 */
package app.mav.actions;

import it.bps.scrigno.features.mav.MavFragment;

public final class ScrollDisposizioneRunnable implements Runnable {
    public final MavFragment mavFragment;

    public ScrollDisposizioneRunnable(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void run() {
        this.mavFragment.mParentFragment.scrollToDisposizione(true, false);
    }
}
