/*
 * Clears sub fragments, abandons any Pagare operation through the activity, then refreshes the
 * current tab, so the refresh comes after both clearing steps.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class LandingRefreshRunnable implements Runnable {
    public final LandingPageActivity activity;

    public LandingRefreshRunnable(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        activity.clearSubFragments();
        activity.abandonPagareOperation();
        activity.refreshCurrentTab();
    }
}
