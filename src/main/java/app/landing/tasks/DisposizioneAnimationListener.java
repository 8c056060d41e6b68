/*
 * Animation listener that, when the animation ends, moves the landing screen to the PAGARE tab and
 * schedules a SetDisposizioneTask to apply the stored Disposizione. Start and repeat events are
 * ignored.
 */
package app.landing.tasks;

import android.view.animation.Animation;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;

public class DisposizioneAnimationListener implements Animation.AnimationListener {
    public final LandingPageActivity activity;
    public final Disposizione disposizione;

    public DisposizioneAnimationListener(LandingPageActivity landingPageActivity, Disposizione disposizione) {
        this.activity = landingPageActivity;
        this.disposizione = disposizione;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LandingPageActivity landingPageActivity = this.activity;
        // While this is set, LandingPageChangeListener.onPageSelected schedules no
        // SelectTabRunnable, and its idle handler clears the flag and calls ripeti on a
        // PagareFragment.
        landingPageActivity.ripetiPending = true;
        Disposizione disposizione = this.disposizione;
        landingPageActivity.showProgressDialog(true);
        TabHome tabHome = TabHome.PAGARE;
        // Both the activity's tab and the filter selector are switched, so they show the same tab.
        landingPageActivity.selectTabHome(tabHome);
        landingPageActivity.selettoreFiltri.selectTab(tabHome);
        // Posted on myHandler with a 50 ms delay, so the task runs after this callback returns and
        // after the tab switch above.
        landingPageActivity.myHandler.postDelayed(new SetDisposizioneTask(landingPageActivity, disposizione), 50L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
