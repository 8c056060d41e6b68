/*
 * Resets the PAGARE page as the other reset tasks do, then opens the branch search screen. It
 * marks first run while the session refreshes and sets a current PagareFragment back to operation
 * 0 with its "tag" child cleared. It then clears sub fragments and pops settings fragments instead
 * of help fragments. Finally it adds a ZalronexFragment to container_sub_fragment on the back
 * stack, shows the container and clears isPagareFlowActive.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;
import app.data.UserSession;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Resets the PAGARE state and shows the branch search fragment.
 */
public final class ResetToBranchesTask implements Runnable {
    public final LandingPageActivity activity;
    public final UserSession userSession;

    public ResetToBranchesTask(LandingPageActivity activity, UserSession userSession) {
        this.activity = activity;
        this.userSession = userSession;
    }

    @Override
    public final void run() {
            // Reads the static UserSession.current rather than the userSession field.
            if (UserSession.current.isRefreshing) {
                activity.isFirstRun = true;
            }
            // The cast to BaseDialogFragment throws ClassCastException for another fragment type;
            // instanceof then narrows it to PagareFragment.
            final Fragment current = (BaseDialogFragment)
                    ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                            .getItem(activity.viewPager.getCurrentItem());
            if (current != null && current instanceof PagareFragment) {
                ((PagareFragment) current).setSelectedOperationIndex(0);
                final BaseDialogFragment f = (BaseDialogFragment)
                        current.getChildFragmentManager().findFragmentByTag("tag");
                if (f != null) {
                    f.clear();
                }
            }
            activity.clearSubFragments();
            activity.popImpostazioniFragments();
            final ZalronexFragment f = ZalronexFragment.newInstance();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // Uses add rather than replace, so the clearing above is what empties the container;
            // the tag and the back-stack name are both tag_filiale, so Back pops this entry.
            ft.add(R.id.container_sub_fragment, f, "tag_filiale");
            ft.addToBackStack("tag_filiale");
            // The commit is queued, not executed at once, so the fragment attaches after this
            // method returns; allowing state loss avoids an exception after the state is saved.
            ft.commitAllowingStateLoss();
            // Shows the container once the transaction is queued; isPagareFlowActive is cleared
            // last.
            activity.toggleSubFragmentContainer(true, true, false);
            activity.isPagareFlowActive = false;
    }
}
