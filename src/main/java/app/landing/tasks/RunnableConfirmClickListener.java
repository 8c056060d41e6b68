/*
 * Dialog click listener that runs the wrapped task and afterwards sets the landing activity's
 * isConfirmed to false.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class RunnableConfirmClickListener implements DialogInterface.OnClickListener {
    public final LandingPageActivity activity;
    public final Runnable runnable;

    public RunnableConfirmClickListener(LandingPageActivity landingPageActivity, Runnable runnable) {
        this.activity = landingPageActivity;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The task sees the old isConfirmed value, because the reset comes after it.
        runnable.run();
        activity.isConfirmed = false;
    }
}
