/*
 * Does the same reset as ResetAndRefreshTask but ends on the settings fragment. It marks first run
 * when the session is refreshing and resets a current PagareFragment to operation index 0,
 * clearing its child tagged "tag". It then clears sub and help fragments, shows
 * showImpostazioniFragment and clears isPagareFlowActive.
 */
package app.landing.tasks;

import androidx.fragment.app.Fragment;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import app.data.UserSession;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Resets the PAGARE state, clears the sub fragments and shows the settings fragment.
 */
public final class ResetAndReloadTask implements Runnable {
    public final LandingPageActivity activity;
    public final UserSession userSession;

    public ResetAndReloadTask(LandingPageActivity activity, UserSession userSession) {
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
            // another fragment type; instanceof then narrows it to PagareFragment.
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
            activity.showImpostazioniFragment();
            activity.isPagareFlowActive = false;
    }
}
