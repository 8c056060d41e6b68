/*
 * Observer for campaign actions wrapped in SingleEvent: each event's Azione is taken once, mapped
 * by its ordinal to a landing tab or page, and the progress dialog is hidden afterwards.
 */
package app.landing.tasks;

import androidx.lifecycle.Observer;

import it.bps.scrigno.entities.campagne.Azione;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.tools.SingleEvent;

public final class LandingActionObserver implements Observer {
    public final LandingPageActivity activity;

    public LandingActionObserver(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LandingPageActivity activity = this.activity;
        SingleEvent event = (SingleEvent) obj;
        int i = LandingPageActivity.DEFAULT_TAB_POSITION;
        // A null result skips the switch, but the progress dialog is still hidden below.
        Azione azione = (Azione) event.getContentIfNotHandled();
        if (azione != null) {
            // each campaign action leads to a tab or a page of the landing screen
            switch (azione.ordinal()) {
                // Ordinals 0 to 4 all select CONTROLLARE, so reordering the Azione constants would
                // change which branch each action takes.
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    activity.selectTabHome(TabHome.CONTROLLARE);
                    break;
                case 5:
                    activity.selectTabHome(TabHome.PAGARE);
                    break;
                case 6:
                    activity.showImpostazioniFragment();
                    break;
                case 7:
                    activity.showProfiloFragment();
                    break;
                // Ordinals above 7 select nothing.
                default:
                    break;
            }
        }
        // Runs on every delivery, whether the action was null, matched or unmatched.
        activity.hideProgressDialog();
    }
}
