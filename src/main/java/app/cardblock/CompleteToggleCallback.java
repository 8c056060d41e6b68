/*
 * Sets the activity's isPagareFlowActive flag to the negation of checkNotComplete whenever it
 * fires, regardless of the result passed in.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

import app.core.util.ResultCallback;

public final class CompleteToggleCallback implements ResultCallback {
    public final BloccaHelpFragment fragment;

    public CompleteToggleCallback(BloccaHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        // The host activity must be a LandingPageActivity, or Class.cast throws
        // ClassCastException.
        LandingPageActivity.class.cast(fragment.getActivity()).isPagareFlowActive = !fragment.checkNotComplete();
    }
}
