package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.main.core.helpers.dialogs.ActionPanel;
import app.core.util.ResultCallback;

/**
 * Retries the call from an ActionPanel and ignores the result object.
 */
public final class ActionPanelCallbackEffettuaChiamata implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final ActionPanel panel;

    public ActionPanelCallbackEffettuaChiamata(RiepilogoDispositivaFragment riepilogoDispositivaFragment, ActionPanel actionPanel) {
        this.fragment = riepilogoDispositivaFragment;
        this.panel = actionPanel;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        ActionPanel actionPanel = this.panel;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        // The old security error is cleared on the panel before the call is repeated through it.
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(actionPanel);
        riepilogoDispositivaFragment.effettuaChiamata(actionPanel);
    }
}
