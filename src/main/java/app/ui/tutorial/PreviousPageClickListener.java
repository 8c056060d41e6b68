/*
 * Moves the indicator's pager one page back on click, never before the first page.
 */
package app.ui.tutorial;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;

/**
 * Listener per il click sul pulsante "Pagina precedente"
 */
public class PreviousPageClickListener implements View.OnClickListener {

    public final ViewPagerIndicatorView indicator;

    public PreviousPageClickListener(ViewPagerIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // With no pager attached the click does nothing, but the exit callback still runs from
            // finally.
            if (indicator.viewPager == null)
                return;

            // Position 0 is the first page and stays put. Position 3 moves to 2.
            if (indicator.currentPosition > 0)
                indicator.viewPager.setCurrentItem(indicator.currentPosition - 1);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
