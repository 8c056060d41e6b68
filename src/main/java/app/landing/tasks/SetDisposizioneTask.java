/*
 * Stores a Disposizione on the activity, then registers a LandingPageChangeListener on the view
 * pager. The listener is built with true and the page shown at the time the task runs.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import app.ui.tabhome.TabHomePagerAdapter;

public final class SetDisposizioneTask implements Runnable {
    public final LandingPageActivity activity;
    public final Disposizione disposizione;
    public SetDisposizioneTask(LandingPageActivity activity, Disposizione disposizione) {
        this.activity = activity;
        this.disposizione = disposizione;
    }
    @Override
    public final void run() {
            activity.selectedDisposizione = disposizione;
            // Captured before the listener is added, so the listener holds the page that was
            // current when the disposizione was stored.
            final BaseDialogFragment current = (BaseDialogFragment)
                    ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                            .getItem(activity.viewPager.getCurrentItem());
            // Each run adds one more listener and none are removed here, so running twice leaves
            // two registered.
            activity.viewPager.addOnPageChangeListener(new LandingPageChangeListener(activity, true, current));
    }
}
