/*
 * Result callback for a signature action-sheet dialog. Each time it fires it ignores the object
 * received, refreshes the fragment's activity, clears the security error shown on that dialog and
 * then calls effettuaChiamata with it. Both fragment and dialog are fixed in the constructor.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.SignatureActionSheetDialog;
import app.core.util.ResultCallback;

public final class EffettuaChiamataCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final SignatureActionSheetDialog dialog;

    public EffettuaChiamataCallback(RiepilogoDispositivaFragment riepilogoDispositivaFragment, SignatureActionSheetDialog signatureActionSheetDialog) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = signatureActionSheetDialog;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        SignatureActionSheetDialog signatureActionSheetDialog = this.dialog;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        // The clear step precedes the call so an error the call shows is not cleared straight
        // away.
        riepilogoDispositivaFragment.clearErrorMessageSicurezza(signatureActionSheetDialog);
        riepilogoDispositivaFragment.effettuaChiamata(signatureActionSheetDialog);
    }
}
