/*
 * Moves the landing activity to the PAGARE tab and gives that tab's fragment a phone recharge
 * selection built from the stored phone and detail. The tab is selected first, so the pager's
 * current item read next should be the PAGARE page. Sub fragments and help fragments are cleared
 * and the container hidden before the selection is delivered and the page expanded.
 */
package app.landing.tasks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.popso.SCRIGNOapp.R;
import app.ui.tabhome.TabHomePagerAdapter;

/**
 * Opens the PAGARE tab and starts the phone recharge flow.
 */
public final class RechargePhoneTask implements Runnable {
    public final LandingPageActivity activity;
    public final Telefono phone;
    public final String detail;

    public RechargePhoneTask(LandingPageActivity activity, Telefono phone, String detail) {
        this.activity = activity;
        this.phone = phone;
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
            // Pairs the TELSALIA type and the localized ricarica_telefonica title with the phone
            // and detail from the constructor.
            final SelectorLevel2Item selectedItem = new SelectorLevel2Item(
                    SelectorLevel2ItemType.TELSALIA,
                    activity.getString(R.string.ricarica_telefonica),
                    phone, detail);
            pagare.itemSelected(selectedItem);
            pagare.expandPage(true);
    }
}
