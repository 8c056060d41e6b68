/*
 * Runnable that has mParentFragment scrollToDisposizione(true, false); the parent is looked up
 * when run, not when built.
 */
package app.mav.actions;

import it.bps.scrigno.features.mav.MavFragment;

public final class ScrollDisposizioneTask implements Runnable {
    public final MavFragment mavFragment;

    public ScrollDisposizioneTask(final MavFragment mavFragment) {
        this.mavFragment = mavFragment;
    }

    @Override
    public void run() {
        this.mavFragment.mParentFragment.scrollToDisposizione(true, false);
    }
}
