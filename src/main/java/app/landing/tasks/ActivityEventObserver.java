/*
 * Every SingleEvent this observer receives is handed, with the landing activity, to
 * KUtils.Companion.manageSingleErrorEvent. It keeps no state besides the activity reference.
 */
package app.landing.tasks;

import androidx.lifecycle.Observer;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.tools.KUtils;
import it.bps.scrigno.helpers.tools.SingleEvent;

/**
     * Forwards single events to KUtils for handling on the activity.
     */
public final class ActivityEventObserver implements Observer<SingleEvent> {
    public final LandingPageActivity activity;
    public ActivityEventObserver(LandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(final SingleEvent event) {
            // The event is not unwrapped or checked here; it goes to the helper as it arrived.
            KUtils.Companion.manageSingleErrorEvent(activity, event);
    }
}
