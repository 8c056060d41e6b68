/*
 * Runnable that opens login through the host activity's navigator, passing false. It does nothing
 * when the fragment has no activity, and it needs a BaseActivity host for the cast to succeed.
 */
package it.bps.scrigno.features.splash;

import androidx.fragment.app.Fragment;

import it.bps.scrigno.helpers.features.BaseActivity;

public final class NavigateAfterSplashTask implements Runnable {
    public final SplashFragment splashFragment;

    public NavigateAfterSplashTask(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.splashFragment;
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).getNavigator().openLogin(fragment.getActivity(), false);
        }
    }
}
