/*
 * Defers a result: it posts a SelectTabHomeRunnable carrying the result on the activity's handler,
 * to run 200 milliseconds later instead of acting at once.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;
import app.core.util.ResultCallback;

public final class DelayedCallbackListener implements ResultCallback {
    public final LandingPageActivity activity;

    public DelayedCallbackListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object r) {
            activity.myHandler.postDelayed(new SelectTabHomeRunnable(activity, r), 200);
    }
}
