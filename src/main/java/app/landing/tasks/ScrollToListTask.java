/*
 * Asks the given fragment to scroll to its disposizioni list, passing true. The stored fragment is
 * cast to PagareFragment at run time, so any other BaseDialogFragment throws ClassCastException.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

public class ScrollToListTask implements Runnable {

    public final BaseDialogFragment list;

    public ScrollToListTask(LandingPageActivity activity, BaseDialogFragment list) {
        this.list = list;
    }

    @Override
    public void run() {
        ((PagareFragment) list).scrollToDisposizioniList(true);
    }
}
