/*
 * Starts the activity's fadeInAnimation on containerSubFragment. Both are read from the activity
 * when the task runs, so both must be set by then.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

/**
     * Subfragment animation start
     */
public final class StartContainerAnimationTask implements Runnable {
    public final LandingPageActivity activity;

    public StartContainerAnimationTask(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
            activity.containerSubFragment.startAnimation(activity.fadeInAnimation);
    }
}
