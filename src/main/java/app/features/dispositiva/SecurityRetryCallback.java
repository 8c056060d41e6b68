/*
 * Same steps as SecurityConfirmCallback, but for an OtpDialog: on any result it hides the
 * keyboard, clears that dialog's security error and calls effettuaChiamata with it.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class SecurityRetryCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final app.auth.dialog.OtpDialog securityData;

    @Override
    public final void onResult(Object data) {
        RiepilogoDispositivaFragment fragment = this.fragment;
        app.auth.dialog.OtpDialog securityData = this.securityData;

        Utils.hideKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(securityData);
        // The argument to onResult is never read; only the dialog given at construction reaches
        // the call.
        fragment.effettuaChiamata(securityData);

    }

    public SecurityRetryCallback(RiepilogoDispositivaFragment fragment, app.auth.dialog.OtpDialog securityData) {
        this.fragment = fragment;
        this.securityData = securityData;
    }
}
