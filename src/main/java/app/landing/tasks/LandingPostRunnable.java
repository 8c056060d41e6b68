/*
 * Resets dialogs, schedules a LandingRefreshRunnable 50 ms later and clears isConfirmed at once,
 * so the flag is already false when the refresh runs.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class LandingPostRunnable implements Runnable {
    public final LandingPageActivity activity;

    public LandingPostRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        activity.resetDialogs();
        activity.myHandler.postDelayed(new LandingRefreshRunnable(activity), 50L);
        activity.isConfirmed = false;
    }
}
