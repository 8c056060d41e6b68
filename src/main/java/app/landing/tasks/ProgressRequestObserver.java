/*
 * Turns ProgressRequest events from LandingPageViewModel into showing or hiding the activity's
 * progress dialog, and passes the request's force flag through unchanged.
 */
package app.landing.tasks;

import androidx.lifecycle.Observer;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.landing.LandingPageViewModel;
import it.bps.scrigno.helpers.tools.SingleEvent;

public final class ProgressRequestObserver implements Observer<SingleEvent> {
    public final LandingPageActivity activity;
    public ProgressRequestObserver(LandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(SingleEvent event) {
            // The cast expects every event on this stream to wrap a ProgressRequest. A null result
            // from getContentIfNotHandled is ignored by the check below.
            final LandingPageViewModel.ProgressRequest request = (LandingPageViewModel.ProgressRequest)
                    event.getContentIfNotHandled();
            if (request != null) {
                // Visible true maps to showProgressDialog and false to hideProgressDialog;
                // getForce is forwarded to either call.
                if (request.getVisible()) {
                    activity.showProgressDialog(request.getForce());
                } else {
                    activity.hideProgressDialog(request.getForce());
                }
            }
    }
}
