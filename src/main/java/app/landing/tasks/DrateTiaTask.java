/*
 * Moves the landing activity to the PAGARE tab and gives that tab's fragment a bollo auto
 * selection built from the stored plate and detail. The tab is selected first, so the pager's
 * current item read next should be the PAGARE page. Sub fragments and help fragments are cleared
 * and the container hidden before the selection is delivered, the custom-flow flag set and the
 * page expanded.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.popso.SCRIGNOapp.R;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Opens the PAGARE tab and starts the bollo auto flow.
 */
public final class DrateTiaTask implements Runnable {
    public final LandingPageActivity activity;
    public final Targa plate;
    public final String detail;

    public DrateTiaTask(LandingPageActivity activity, Targa plate, String detail) {
        this.activity = activity;
        this.plate = plate;
        this.detail = detail;
    }

    @Override
    public final void run() {
            activity.selectTabHome(TabHome.PAGARE);
            // Read after selectTabHome so the current item is the PAGARE page; the cast throws
            // ClassCastException for any other fragment type.
            final PagareFragment pagare = (PagareFragment) ((TabHomePagerAdapter)
                    activity.viewPager.getAdapter()).getItem(activity.viewPager.getCurrentItem());
            activity.clearSubFragments();
            activity.popHelpFragments();
            activity.toggleSubFragmentContainer(false, false, false);
            // Pairs the DRATETIA type and the localized bollo_auto title with the plate and detail
            // from the constructor.
            final SelectorLevel2Item selectedItem = new SelectorLevel2Item(
                    SelectorLevel2ItemType.DRATETIA,
                    activity.getString(R.string.bollo_auto),
                    plate, detail);
            pagare.itemSelected(selectedItem);
            // Set after the selection and before expandPage; the card and phone recharge tasks do
            // not set this flag.
            activity.hasCustomFlow = true;
            pagare.expandPage(true);
    }
}
