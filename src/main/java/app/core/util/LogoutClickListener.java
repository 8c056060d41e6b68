/*
 * Dialog button listener that logs the user out through a newly built HelperComponentImpl and then
 * starts SplashActivity from the stored activity.
 */
package app.core.util;

import android.content.DialogInterface;
import android.content.Intent;

import app.di.CoreModule;
import app.di.HelperComponentImpl;
import it.bps.scrigno.features.splash.SplashActivity;
import it.bps.scrigno.helpers.features.BaseActivity;

import java.util.Objects;

/**
 * OnClickListener that logs the user out and navigates to the splash screen.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity a = this.activity;
        // A new component with a new CoreModule is built on each click, and its dataManager
        // performs the logout.
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.coreModule = new CoreModule();
        builder.build().dataManager().logout();
        // The navigator is only checked here: a null one throws before the splash screen starts.
        Objects.requireNonNull(a.getNavigator());
        a.startActivity(new Intent(a, SplashActivity.class));
    }
}
