/*
 * Applies a fixed TabHome to the landing activity through applyTabHome each time it runs. The
 * class is not final, so subclasses can override run.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;

public class LandingTabTask implements Runnable {
    public final LandingPageActivity activity;
    public final TabHome home;

    public LandingTabTask(final LandingPageActivity activity, final TabHome home) {
        this.activity = activity;
        this.home = home;
    }

    @Override
    public void run() {
        activity.applyTabHome(home);
    }
}
