/*
 * Pager listener for the landing tabs. On each page selection it toggles the suggestion container
 * and, for non-animated changes, schedules a SelectTabRunnable. When scrolling settles after an
 * animated change, it replays the selected Disposizione through PagareFragment.ripeti. It shares
 * state with the activity through ripetiPending and isHomeEnabled.
 */
package app.landing.tasks;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

public class LandingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LandingPageActivity activity;
    /**
     * When true, only the idle handler acts on a pending flag; when false, only onPageSelected
     * schedules tab work.
     */
    public final boolean animate;
    /**
     * Checked at idle time; ripeti is called only if this is a PagareFragment.
     */
    public final BaseDialogFragment fragment;

    public LandingPageChangeListener(LandingPageActivity landingPageActivity, boolean animate, BaseDialogFragment baseDialogFragment) {
        this.activity = landingPageActivity;
        this.animate = animate;
        this.fragment = baseDialogFragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // ripetiPending is cleared before ripeti, so one pending flag causes at most one call. If
        // the fragment is not a PagareFragment, the flag stays set.
        if (i == ViewPager.SCROLL_STATE_IDLE && this.animate) {
            LandingPageActivity landingPageActivity = this.activity;
            if (landingPageActivity.ripetiPending) {
                BaseDialogFragment baseDialogFragment = this.fragment;
                if (baseDialogFragment instanceof PagareFragment) {
                    landingPageActivity.ripetiPending = false;
                    ((PagareFragment) baseDialogFragment).ripeti(landingPageActivity.selectedDisposizione);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The enter and exit hooks bracket the handler, and the finally block runs the exit hook
        // even if the body throws.
        Callback.onPageSelected_ENTER(position);
        try {
            // Position 2 hides the suggestion container unless AppConfig.suggestTipEnabled is set;
            // every other position shows it. For example, position 2 with the tip disabled gives
            // toggleSuggestContainer(false).
            if (position == 2 && !AppConfig.suggestTipEnabled) {
                activity.toggleSuggestContainer(false);
            } else {
                activity.toggleSuggestContainer(true);
            }
            if (!animate) {
                LandingPageActivity landingPageActivity = activity;
                // isHomeEnabled acts as a gate. It is cleared here and set back by
                // SelectTabRunnable 250 ms later, so further page selections within that window
                // schedule nothing.
                if (!landingPageActivity.ripetiPending && landingPageActivity.isHomeEnabled) {
                    landingPageActivity.isHomeEnabled = false;
                    landingPageActivity.myHandler.postDelayed(new SelectTabRunnable(this, position), 250L);
                }
            }
        } finally {
            Callback.onPageSelected_EXIT();
        }
    }
}
