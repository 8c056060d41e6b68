/*
 * Resets the landing activity and shows the profile fragment. If the session is refreshing, it
 * marks the activity as first run. If the current pager page is a PagareFragment, it resets that
 * page's selected operation to index 0 and clears the child fragment tagged "tag". It then clears
 * sub and help fragments, shows the profile fragment and clears isPagareFlowActive, in that order.
 */
package app.landing.tasks;

import androidx.fragment.app.Fragment;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import app.data.UserSession;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Resets the PAGARE state, clears the sub fragments and shows the profile fragment.
 */
public final class ResetAndRefreshTask implements Runnable {
    public final LandingPageActivity activity;
    public final UserSession userSession;

    public ResetAndRefreshTask(LandingPageActivity activity, UserSession userSession) {
        this.activity = activity;
        this.userSession = userSession;
    }

    @Override
    public final void run() {
            // Reads the static UserSession.current rather than the userSession field.
            if (UserSession.current.isRefreshing) {
                activity.isFirstRun = true;
            }
            // The cast to BaseDialogFragment throws ClassCastException if the current page is
            // another fragment type; the instanceof check below narrows it to PagareFragment.
            final Fragment current = (BaseDialogFragment)
                    ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                            .getItem(activity.viewPager.getCurrentItem());
            if (current != null && current instanceof PagareFragment) {
                ((PagareFragment) current).setSelectedOperationIndex(0);
                final BaseDialogFragment f = (BaseDialogFragment)
                        current.getChildFragmentManager().findFragmentByTag("tag");
                // If no child carries the tag, there is nothing to clear.
                if (f != null) {
                    f.clear();
                }
            }
            activity.clearSubFragments();
            activity.popHelpFragments();
            activity.showProfiloFragment();
            activity.isPagareFlowActive = false;
    }
}
