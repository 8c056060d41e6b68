/*
 * Switches the landing screen to a given tab. It marks any active flow as interrupted, resets a
 * PagareFragment's operation and tagged child, and applies the tab 250 ms later.
 */
package app.landing.tasks;

import androidx.fragment.app.Fragment;

import app.data.UserSession;

import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

public final class SelectPagareTabRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final BaseDialogFragment fragment;
    public final UserSession session;
    public final TabHome tab;

    public SelectPagareTabRunnable(LandingPageActivity landingPageActivity, UserSession userSession, TabHome tabHome, BaseDialogFragment baseDialogFragment) {
        this.activity = landingPageActivity;
        this.session = userSession;
        this.tab = tabHome;
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        TabHome tab = this.tab;
        Fragment fragment = this.fragment;
        // flowInterrupted is raised only when a flow is active; otherwise it keeps its previous
        // value.
        if (UserSession.current.flowActive) {
            activity.flowInterrupted = true;
        }
        activity.selectTabHome(tab);
        // For a PagareFragment, the operation index returns to 0 and the child tagged "tag", if
        // present, is cleared; any other fragment is left untouched.
        if (fragment != null && fragment instanceof PagareFragment) {
            ((PagareFragment) fragment).setSelectedOperationIndex(0);
            BaseDialogFragment child = (BaseDialogFragment) fragment.getChildFragmentManager()
                    .findFragmentByTag("tag");
            if (child != null) {
                child.clear();
            }
        }
        // applyTabHome runs on myHandler 250 ms after selectTabHome, while isConfirmed is cleared
        // immediately, before that delayed call.
        activity.myHandler.postDelayed(() -> activity.applyTabHome(tab), 250L);
        activity.isConfirmed = false;
    }
}
