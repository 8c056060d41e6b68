/*
 * Resets a PagareFragment to operation index 0, then after one second optionally switches the
 * landing tab and scrolls the fragment's list.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

public final class PagareSelectRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final BaseDialogFragment fragment;
    public final TabHome tab;

    public PagareSelectRunnable(LandingPageActivity landingPageActivity, BaseDialogFragment baseDialogFragment, TabHome tabHome) {
        this.activity = landingPageActivity;
        this.fragment = baseDialogFragment;
        this.tab = tabHome;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        BaseDialogFragment fragment = this.fragment;
        TabHome tab = this.tab;
        ((PagareFragment) fragment).setSelectedOperationIndex(0);
        // A null tab skips only the tab task; the scroll task is scheduled either way.
        if (tab != null) {
            activity.myHandler.postDelayed(new LandingTabTask(activity, tab), 1000L);
        }
        // Both tasks use the 1000 ms delay and are posted in this order, so on the same handler
        // the tab task runs first.
        activity.myHandler.postDelayed(new ScrollToListTask(activity, fragment), 1000L);
    }
}
