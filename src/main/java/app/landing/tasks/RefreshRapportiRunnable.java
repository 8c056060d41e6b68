/*
 * Calls refreshRapporti on the stored fragment when run. The fragment must be a
 * ControllareFragment: it is cast without a check, so any other type throws ClassCastException.
 */
package app.landing.tasks;

import androidx.fragment.app.Fragment;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class RefreshRapportiRunnable implements Runnable {
    public final Fragment fragment;

    public RefreshRapportiRunnable(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        int i = LandingPageActivity.DEFAULT_TAB_POSITION;
        ((ControllareFragment) fragment).refreshRapporti();
    }
}
