/*
 * Blocks its thread for one second, so it has to run off the UI thread. Afterwards, if the
 * fragment still has an activity, it posts NavigateAfterSplashTask to that activity's UI thread.
 */
package it.bps.scrigno.features.splash;

import app.log.Logger;

public final class SplashDelayTask implements Runnable {
    public final SplashFragment splashFragment;

    public SplashDelayTask(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public final void run() {
        SplashFragment splashFragment = this.splashFragment;
        // Keeps the splash screen visible for a second before navigating on the UI thread
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt only logs and cuts the wait short. Navigation still goes ahead.
            Logger.errorWithTrace("ERRORE", e, SplashFragment.class);
        }
        if (splashFragment.getActivity() != null) {
            splashFragment.getActivity().runOnUiThread(new NavigateAfterSplashTask(splashFragment));
        }
    }
}
