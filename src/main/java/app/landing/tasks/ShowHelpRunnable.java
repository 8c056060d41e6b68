/*
 * Opens the help page over the current landing tab. It flags an active flow as interrupted, resets
 * a current PagareFragment and its tagged child, and clears sub fragments and settings pages. It
 * then adds a HelpFragment to the sub fragment container and shows that container.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.UserSession;
import app.ui.tabhome.TabHomePagerAdapter;

import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

public final class ShowHelpRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final UserSession session;
    public final boolean fromMenu;

    public ShowHelpRunnable(LandingPageActivity landingPageActivity, UserSession userSession, boolean fromMenu) {
        this.activity = landingPageActivity;
        this.session = userSession;
        this.fromMenu = fromMenu;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        boolean fromMenu = this.fromMenu;
        // Reads the global UserSession.current; flowInterrupted is only ever raised here, never
        // cleared.
        if (UserSession.current.flowActive) {
            activity.flowInterrupted = true;
        }
        // The page comes from the pager adapter at the current index, so it is whichever tab is
        // showing.
        Fragment fragment = (BaseDialogFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                .getItem(activity.viewPager.getCurrentItem());
        // Fragments other than PagareFragment skip the reset.
        if (fragment != null && fragment instanceof PagareFragment) {
            ((PagareFragment) fragment).setSelectedOperationIndex(0);
            BaseDialogFragment child = (BaseDialogFragment) fragment.getChildFragmentManager()
                    .findFragmentByTag("tag");
            if (child != null) {
                child.clear();
            }
        }
        // Sub fragments and settings pages are removed before the help page is added.
        activity.clearSubFragments();
        activity.popImpostazioniFragments();
        // fromMenu is passed to the help page unchanged.
        HelpFragment helpFragment = HelpFragment.newInstance(fromMenu);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // adds the help page into the sub fragment container and keeps it on the back stack
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.container_sub_fragment, helpFragment, "tag_help");
        transaction.addToBackStack("tag_help");
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change can then be lost when state is restored.
        transaction.commitAllowingStateLoss();
        // The container is shown with the first two flags true once the help transaction is
        // committed.
        activity.toggleSubFragmentContainer(true, true, false);
        activity.isConfirmed = false;
    }
}
