/*
 * Dialog click listener that runs a supplied task and then marks the landing activity as
 * confirmed.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class ConfirmRunnableClickListener implements DialogInterface.OnClickListener {
    public final LandingPageActivity activity;
    public final Runnable runnable;

    public ConfirmRunnableClickListener(LandingPageActivity landingPageActivity, Runnable runnable) {
        this.activity = landingPageActivity;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The task runs before isConfirmed is set to true, so code inside it still sees the
        // previous value.
        runnable.run();
        activity.isConfirmed = true;
    }
}
