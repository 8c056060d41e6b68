/*
 * Runnable that builds a new SmsOtpDialog on the GeobloccoFragment's activity, reusing the first
 * and second numbers from the previous dialog and passing that dialog in. It sets primaryHelper so
 * that a result is forwarded, with the new dialog and the stored auth response, to the fragment's
 * performIdentitelFromSelection.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class GeobloccoShowPopupRunnable implements Runnable {
    public final GeobloccoFragment geobloccoFragment;
    public final OtpDialogView view;
    public final TipoAutenticazioneResponse authResponse;

    public GeobloccoShowPopupRunnable(GeobloccoFragment geobloccoFragment, OtpDialogView view, TipoAutenticazioneResponse authResponse) {
        this.geobloccoFragment = geobloccoFragment;
        this.view = view;
        this.authResponse = authResponse;
    }

    @Override
    public final void run() {
        // The cast throws ClassCastException unless the given view is an SmsOtpDialog.
        SmsOtpDialog previous = (SmsOtpDialog) view;
        SmsOtpDialog smsDialog = new SmsOtpDialog(geobloccoFragment.getActivity(), previous.firstNumber, previous.secondNumber, 0, 2, previous);
        // The lambda captures the new dialog, not the previous one, so the selection is performed
        // against the dialog created here.
        smsDialog.primaryHelper = result -> geobloccoFragment.performIdentitelFromSelection(smsDialog, authResponse, result);
    }
}
