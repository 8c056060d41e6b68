/*
 * Opens the branch search screen as a sub fragment. A new ZalronexFragment is added to
 * container_sub_fragment, pushed on the back stack, and then the container is made visible.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.popso.SCRIGNOapp.R;

/**
     * Shows the branch search fragment
     */
public final class ShowBranchesTask implements Runnable {
    public final LandingPageActivity activity;

    public ShowBranchesTask(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
            // Existing sub fragments and settings pages are removed before ZalronexFragment is
            // placed under the tag "tag_filiale".
            activity.clearSubFragments();
            activity.popImpostazioniFragments();
            final ZalronexFragment f = ZalronexFragment.newInstance();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // Uses add rather than replace, so the clearing above is what empties the container;
            // the back-stack entry uses the same name as the tag.
            ft.add(R.id.container_sub_fragment, f, "tag_filiale");
            ft.addToBackStack("tag_filiale");
            // The commit is queued, not run at once; allowing state loss lets it go through after
            // onSaveInstanceState, but the change is not kept in saved state.
            ft.commitAllowingStateLoss();
            // The container is shown after the transaction is queued, with the same flags as the
            // other sub fragment tasks.
            activity.toggleSubFragmentContainer(true, true, false);
    }
}
