/*
 * Opens a BONIFICO operation on the PAGARE tab, filled in with a Beneficiario and causale. It
 * switches tab, reads the current pager page as a PagareFragment, clears sub-pages, selects a
 * BONIFICO item and expands the page.
 */
package app.landing.tasks;

import app.ui.tabhome.TabHomePagerAdapter;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.popso.SCRIGNOapp.R;

public final class SelectBonificoRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final Beneficiario beneficiario;
    public final String causale;

    public SelectBonificoRunnable(LandingPageActivity landingPageActivity, Beneficiario beneficiario, String causale) {
        this.activity = landingPageActivity;
        this.beneficiario = beneficiario;
        this.causale = causale;
    }

    @Override
    public final void run() {
        LandingPageActivity activity = this.activity;
        Beneficiario beneficiario = this.beneficiario;
        String causale = this.causale;
        activity.selectTabHome(TabHome.PAGARE);
        // The current item is read after selectTabHome, so the pager must already show the PAGARE
        // page; any other fragment type makes the cast throw ClassCastException.
        PagareFragment fragment = (PagareFragment) ((TabHomePagerAdapter) activity.viewPager.getAdapter())
                .getItem(activity.viewPager.getCurrentItem());
        activity.clearSubFragments();
        activity.popHelpFragments();
        activity.toggleSubFragmentContainer(false, false, false);
        // The item's label comes from the bonifico string resource, and beneficiario and causale
        // are passed through unchanged.
        fragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO, activity.getString(R.string.bonifico),
                beneficiario, causale));
        // bonificoStarted is raised only after the item is selected, and before the page is
        // expanded.
        activity.bonificoStarted = true;
        fragment.expandPage(true);
    }
}
