/*
 * Opens the profile page after resetting sub-page state: it clears sub fragments, pops help
 * fragments, then calls showProfiloFragment, in that order.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class LandingFetchRunnable implements Runnable {
    public final LandingPageActivity activity;

    public LandingFetchRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        activity.clearSubFragments();
        activity.popHelpFragments();
        activity.showProfiloFragment();
    }
}
