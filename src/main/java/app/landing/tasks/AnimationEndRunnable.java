/*
 * Defers a tab switch: when run, it calls LandingPageActivity.navigateToTab with the activity held
 * by the stored TabAnimationListener, the stored tab and false as the last argument.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class AnimationEndRunnable implements Runnable {
    public final LandingPageActivity.TabAnimationListener listener;
    public final TabHome tab;

    public AnimationEndRunnable(LandingPageActivity.TabAnimationListener listener, TabHome tabHome) {
        this.listener = listener;
        this.tab = tabHome;
    }

    @Override
    public final void run() {
        LandingPageActivity.navigateToTab(listener.activity, tab, false);
    }
}
