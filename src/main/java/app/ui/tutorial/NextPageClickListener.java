/*
 * Moves the indicator's pager one page forward on click, never past the adapter's last page.
 */
package app.ui.tutorial;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;

/**
 * Listener per il click sul pulsante "Pagina successiva"
 */
public class NextPageClickListener implements View.OnClickListener {

    public final ViewPagerIndicatorView indicator;

    public NextPageClickListener(ViewPagerIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // With no pager attached there is nothing to move, and the finally block still fires
            // the exit callback.
            if (indicator.viewPager == null)
                return;

            // The pager must have an adapter here. With 6 pages, position 5 is the last one and
            // stays put, while position 4 moves to 5.
            if (indicator.currentPosition < (indicator.viewPager.getAdapter().getCount() - 1))
                indicator.viewPager.setCurrentItem(indicator.currentPosition + 1);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
