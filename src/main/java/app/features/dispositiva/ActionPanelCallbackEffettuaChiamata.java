/*
 * Result callback that ignores the object it receives and works on the fragment and SMS OTP dialog
 * it was built with. It refreshes the fragment's activity, clears the security error on that
 * dialog, then calls effettuaChiamata with the same dialog.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

/**
 * Retries the call from an SmsOtpDialog and ignores the result object.
 */
public final class ActionPanelCallbackEffettuaChiamata implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final SmsOtpDialog panel;

    public ActionPanelCallbackEffettuaChiamata(RiepilogoDispositivaFragment riepilogoDispositivaFragment, SmsOtpDialog actionPanel) {
        this.fragment = riepilogoDispositivaFragment;
        this.panel = actionPanel;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        SmsOtpDialog actionPanel = this.panel;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        // The error is cleared before the new call starts, so any error that effettuaChiamata
        // shows right away for this attempt is not wiped afterwards.
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(actionPanel);
        riepilogoDispositivaFragment.effettuaChiamata(actionPanel);
    }
}
