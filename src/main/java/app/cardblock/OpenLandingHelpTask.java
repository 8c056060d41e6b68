/*
 * Pushes a new LandingHelpFragment onto the activity's sub-fragment container when run, with
 * animations and a back-stack entry.
 */
package app.cardblock;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.help.LandingHelpFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.popso.SCRIGNOapp.R;

public final class OpenLandingHelpTask implements Runnable {
    public final LandingPageActivity activity;

    public OpenLandingHelpTask(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FragmentActivity fragmentActivity = activity;
        String fragTag = HelpFragment.SHOW_NAVIGATION;
        Fragment switchingAppFragment = new LandingHelpFragment();

        int i = R.id.container_sub_fragment;
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit. The new fragment slides in
        // from the right and on back slides out to the right, while the one below stays.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right);
        transaction.add(i, switchingAppFragment, "TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");
        // The back-stack entry lets Back undo this add.
        transaction.addToBackStack("TAG_SUBFRAGMENT_HELP_BLOCCA_CARTA");

        // Unlike commit, this does not throw after the activity has saved its state, but the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
