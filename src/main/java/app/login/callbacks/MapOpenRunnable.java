/*
 * Runnable that records in the view model that the map was opened, then asks the login activity to
 * show the given ZalronexFragment.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

public final class MapOpenRunnable implements Runnable {
    public final LoginFragment fragment;
    public final LoginActivity activity;
    public final ZalronexFragment zalronexFragment;

    public MapOpenRunnable(LoginFragment loginFragment, LoginActivity loginActivity, ZalronexFragment zalronexFragment) {
        this.fragment = loginFragment;
        this.activity = loginActivity;
        this.zalronexFragment = zalronexFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The flag is set before the fragment is shown, so any code that runs during
        // showFilialeFragment already sees the map as opened.
        this.fragment.loginViewModel.setMapOpened(true);
        this.activity.showFilialeFragment(this.zalronexFragment);
    }
}
