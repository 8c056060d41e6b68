/*
 * When run, builds an SMS OTP dialog for the geoblocco fragment from the stored phone number,
 * message and request code. It then sets the dialog's primary helper to ask the fragment for an
 * SMS code.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class CreateGeobloccoDialogTask implements Runnable {
    public final GeobloccoFragment fragment;

    public final String message;

    public final String phoneNumber;

    public final int requestCode;

    public final TipoAutenticazioneResponse authResponse;

    public CreateGeobloccoDialogTask(GeobloccoFragment fragment, String phoneNumber, String message, int requestCode, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.message = message;
        this.requestCode = requestCode;
        this.authResponse = authResponse;
    }

    @Override
    public final void run() {
        SmsOtpDialog dialog = new SmsOtpDialog(fragment.getActivity(), phoneNumber, message, requestCode, 1, null);
        // The lambda captures dialog, so requestSmsCode receives this same instance together with
        // authResponse and the helper's result.
        dialog.primaryHelper = result -> fragment.requestSmsCode(dialog, authResponse, result);
    }
}
