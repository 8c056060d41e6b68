/*
 * Result callback tied to a fragment and an OTP wizard dialog. Firing it, with any argument,
 * refreshes the activity, clears the security error on that dialog and calls effettuaChiamata with
 * it, so the dialog starts each attempt without the last error.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpWizardDialog;
import app.core.util.ResultCallback;

public final class RetryCallCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final OtpWizardDialog dialog;

    public RetryCallCallback(RiepilogoDispositivaFragment riepilogoDispositivaFragment, OtpWizardDialog otpWizardDialog) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = otpWizardDialog;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        OtpWizardDialog otpWizardDialog = this.dialog;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(otpWizardDialog);
        riepilogoDispositivaFragment.effettuaChiamata(otpWizardDialog);
    }
}
