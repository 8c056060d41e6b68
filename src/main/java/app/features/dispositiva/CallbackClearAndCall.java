/*
 * Result callback bound to one fragment and one OTP action-sheet dialog. Its argument is never
 * read. It refreshes the activity, clears the security error on that dialog, then calls
 * effettuaChiamata with the same dialog.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class CallbackClearAndCall implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final OtpActionSheetDialog dialog;

    public CallbackClearAndCall(RiepilogoDispositivaFragment riepilogoDispositivaFragment, OtpActionSheetDialog otpActionSheetDialog) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = otpActionSheetDialog;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        OtpActionSheetDialog otpActionSheetDialog = this.dialog;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        // Clearing comes first so that an error set by the call below stays visible instead of
        // being reset by this step.
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(otpActionSheetDialog);
        riepilogoDispositivaFragment.effettuaChiamata(otpActionSheetDialog);
    }
}
