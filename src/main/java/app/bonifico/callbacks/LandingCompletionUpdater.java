/*
 * Sets the landing activity's isPagareFlowActive flag from the bonifico form's completeness each
 * time it runs.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;

// Updates the landing activity's isPagareFlowActive flag based on the checkNotComplete check
public final class LandingCompletionUpdater implements Runnable {

    public final BonificoFragment fragment;
    public final LandingPageActivity activity;

    public LandingCompletionUpdater(final BonificoFragment fragment, final LandingPageActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag becomes true exactly when checkNotComplete returns false, and it is overwritten
        // on every run rather than latched.
        activity.isPagareFlowActive = !fragment.checkNotComplete();
    }
}
