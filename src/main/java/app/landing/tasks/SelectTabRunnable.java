/*
 * Completes a tab change scheduled by LandingPageChangeListener. It reopens the isHomeEnabled
 * gate, looks up the TabHome at the pager position and clears sub fragments. It then scrolls the
 * tab and resets the filter selector, showing it and selecting the tab.
 */
package app.landing.tasks;

import android.view.View;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class SelectTabRunnable implements Runnable {
    public final LandingPageChangeListener state;
    public final int position;

    public SelectTabRunnable(LandingPageChangeListener landingPageChangeListener, int position) {
        this.state = landingPageChangeListener;
        this.position = position;
    }

    @Override
    public final void run() {
        LandingPageChangeListener state = this.state;
        int position = this.position;
        LandingPageActivity landingPageActivity = state.activity;
        // The gate is reopened first, so later page selections can schedule again even if a step
        // below throws.
        landingPageActivity.isHomeEnabled = true;
        // position indexes tabHomeList directly and must be within its size.
        TabHome tabHome = landingPageActivity.tabHomeList.get(position);
        landingPageActivity.clearSubFragments();
        tabHome.getCodice().equalsIgnoreCase("PAGARE");
        // Only CONTROLLARE gets the extra totals scroll, and the code comparison ignores case.
        if (tabHome.getCodice().equalsIgnoreCase("CONTROLLARE")) {
            landingPageActivity.scrollControllareTotali();
        }
        landingPageActivity.scrollTabToTop(tabHome);
        landingPageActivity.toggleSubFragmentContainer(false, false, false);
        landingPageActivity.selettoreFiltri.setVisibility(View.VISIBLE);
        landingPageActivity.resetSelettoreY();
        landingPageActivity.selettoreFiltri.selectTab(tabHome);
    }
}
