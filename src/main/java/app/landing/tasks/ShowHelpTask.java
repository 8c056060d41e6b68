/*
 * Opens the help screen as a sub fragment. It clears sub fragments and pops settings fragments,
 * then adds a HelpFragment under tag_help on the back stack and makes the container visible.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.popso.SCRIGNOapp.R;

public final class ShowHelpTask implements Runnable {
    public final LandingPageActivity activity;
    public final boolean showAll;
    public ShowHelpTask(LandingPageActivity activity, boolean showAll) {
        this.activity = activity;
        this.showAll = showAll;
    }
    @Override
    public final void run() {
            activity.clearSubFragments();
            activity.popImpostazioniFragments();
            // showAll is passed unchanged to HelpFragment.newInstance.
            final HelpFragment f = HelpFragment.newInstance(showAll);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // Uses add, not replace, so the clearing above empties the container first; the tag
            // and the back-stack name are both tag_help.
            ft.add(R.id.container_sub_fragment, f, "tag_help");
            ft.addToBackStack("tag_help");
            ft.commitAllowingStateLoss();
            activity.toggleSubFragmentContainer(true, true, false);
    }
}
