/*
 * Opens the external app through the launcher's cached launch intent. It starts the app from the
 * launcher's activity when there is one and from its context otherwise, and it does nothing unless
 * the install check passes.
 */
package app.auth.flow;

import android.app.Activity;

import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class LaunchAppCallback implements ResultCallback {
    public final AuthFlowLauncher launcher;
    public final Activity activity;

    public LaunchAppCallback(AuthFlowLauncher launcher, Activity activity) {
        this.launcher = launcher;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Utils.R(activity);
        // The package is looked up again here, so an app removed after the launcher was built is
        // not started.
        if (AuthFlowLauncher.isAppInstalledVia(launcher.context, launcher.activity)) {
            Activity launcherActivity = launcher.activity;
            if (launcherActivity != null) {
                launcherActivity.startActivity(launcher.launchIntent);
            } else {
                launcher.context.startActivity(launcher.launchIntent);
            }
        }
    }
}
