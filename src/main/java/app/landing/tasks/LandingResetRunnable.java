/*
 * Clears sub fragments and pops help fragments before calling showImpostazioniFragment, so the
 * settings page opens only after the sub-page state is reset.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class LandingResetRunnable implements Runnable {
    public final LandingPageActivity activity;

    public LandingResetRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        activity.clearSubFragments();
        activity.popHelpFragments();
        activity.showImpostazioniFragment();
    }
}
