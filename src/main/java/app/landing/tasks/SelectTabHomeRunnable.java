/*
 * Deferred call to selectTabHome. The tab is kept as an Object and cast to TabHome only when run,
 * so a value of another type throws then, not at construction.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class SelectTabHomeRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final Object tab;

    public SelectTabHomeRunnable(LandingPageActivity landingPageActivity, Object tab) {
        this.activity = landingPageActivity;
        this.tab = tab;
    }

    @Override
    public final void run() {
        activity.selectTabHome((TabHome) tab);
    }
}
