/*
 * Moves the landing activity to the PAGARE tab and gives that tab's fragment a card recharge
 * selection built from the stored card and detail. The tab is selected first, so the pager's
 * current item read next should be the PAGARE page. Open sub fragments and help fragments are then
 * cleared and the sub fragment container is hidden before the selection is delivered and the page
 * expanded.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.popso.SCRIGNOapp.R;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Opens the PAGARE tab and starts the card recharge flow.
 */
public final class CartaRechargeTask implements Runnable {
    public final LandingPageActivity activity;
    public final Carta carta;
    public final String detail;

    public CartaRechargeTask(LandingPageActivity activity, Carta carta, String detail) {
        this.activity = activity;
        this.carta = carta;
        this.detail = detail;
    }

    @Override
    public final void run() {
            activity.selectTabHome(TabHome.PAGARE);
            // Read after selectTabHome so the current item is the PAGARE page; the cast throws
            // ClassCastException if the adapter returns another fragment type.
            final PagareFragment pagare = (PagareFragment) ((TabHomePagerAdapter)
                    activity.viewPager.getAdapter()).getItem(activity.viewPager.getCurrentItem());
            activity.clearSubFragments();
            activity.popHelpFragments();
            activity.toggleSubFragmentContainer(false, false, false);
            // Pairs the RICARICACARTA type and the localized ricarica_carte title with the card
            // and detail given to the constructor.
            final SelectorLevel2Item selectedItem = new SelectorLevel2Item(
                    SelectorLevel2ItemType.RICARICACARTA,
                    activity.getString(R.string.ricarica_carte),
                    carta, detail);
            pagare.itemSelected(selectedItem);
            pagare.expandPage(true);
    }
}
