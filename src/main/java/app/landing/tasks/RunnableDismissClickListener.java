/*
 * Dialog click listener that runs the wrapped task and then sets dismissConfirmed to true on the
 * landing activity.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class RunnableDismissClickListener implements DialogInterface.OnClickListener {
    public final LandingPageActivity activity;
    public final Runnable runnable;

    public RunnableDismissClickListener(LandingPageActivity landingPageActivity, Runnable runnable) {
        this.activity = landingPageActivity;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // If the task throws, dismissConfirmed is left unchanged, because the flag is set only
        // after it returns.
        runnable.run();
        activity.dismissConfirmed = true;
    }
}
