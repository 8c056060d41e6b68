/*
 * Shows the rubrica, clears isPagareFlowActive, and returns the switch_light_strong view to its
 * stored originalState.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.popso.SCRIGNOapp.R;

/**
 * Resets the switch to its original state
 */
public final class SwitchResetTask implements Runnable {
    public final LandingPageActivity activity;

    public SwitchResetTask(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
            activity.showRubrica();
            activity.isPagareFlowActive = false;

            // findViewById returns null when the current layout has no switch_light_strong view,
            // and setState would then throw NullPointerException.
            final CheckBoxImageInterrutoreView view = activity.findViewById(R.id.switch_light_strong);
            view.setState(view.originalState);
    }
}
