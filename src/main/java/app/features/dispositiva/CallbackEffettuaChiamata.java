/*
 * Result callback bound to a fragment and a wizard dialog. When fired it ignores its argument,
 * refreshes the fragment's activity, clears the dialog's security error and calls effettuaChiamata
 * with that dialog, always in that order, so each attempt starts without the previous message.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.WizardDialog;
import app.core.util.ResultCallback;

public final class CallbackEffettuaChiamata implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final WizardDialog dialog;

    public CallbackEffettuaChiamata(RiepilogoDispositivaFragment riepilogoDispositivaFragment, WizardDialog wizardDialog) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = wizardDialog;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        WizardDialog wizardDialog = this.dialog;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(wizardDialog);
        riepilogoDispositivaFragment.effettuaChiamata(wizardDialog);
    }
}
