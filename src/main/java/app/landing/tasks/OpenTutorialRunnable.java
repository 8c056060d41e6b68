/*
 * Launches TutorialActivity from the landing screen. It passes the activity's
 * isOpenedFromMenuTutorial value as the boolean extra fromMenu and uses the push_up_in and
 * stay_activity_600 animations.
 */
package app.landing.tasks;

import android.content.Intent;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.tutorial.TutorialActivity;
import it.popso.SCRIGNOapp.R;

public final class OpenTutorialRunnable implements Runnable {
    public final LandingPageActivity activity;

    public OpenTutorialRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        Intent intent = new Intent(activity, TutorialActivity.class);
        intent.putExtra("fromMenu", activity.isOpenedFromMenuTutorial);
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity to affect this transition.
        activity.overridePendingTransition(R.anim.push_up_in, R.anim.stay_activity_600);
    }
}
