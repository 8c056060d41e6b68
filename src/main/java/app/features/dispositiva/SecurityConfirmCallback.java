/*
 * Result callback that ignores its argument. It hides the keyboard, clears the security error
 * message for the given SMS OTP action sheet, then starts effettuaChiamata with that same sheet.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class SecurityConfirmCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final app.auth.dialog.SmsOtpActionSheetDialog securityData;

    @Override
    public final void onResult(Object data) {
        RiepilogoDispositivaFragment fragment = this.fragment;
        app.auth.dialog.SmsOtpActionSheetDialog securityData = this.securityData;

        Utils.hideKeyboard(fragment.getActivity());
        // The same sheet is passed to both calls, so the cleared error belongs to the sheet the
        // call then uses.
        fragment.clearErrorMessageSicurezza(securityData);
        fragment.effettuaChiamata(securityData);

    }

    public SecurityConfirmCallback(RiepilogoDispositivaFragment fragment, app.auth.dialog.SmsOtpActionSheetDialog securityData) {
        this.fragment = fragment;
        this.securityData = securityData;
    }
}
