/*
 * When run, builds an SMS OTP dialog for the shoots-documents fragment and attaches an
 * SmsRequestCallback as its primary helper. That callback later asks the fragment's view model for
 * an SMS, using the dialog's selected number and the stored auth response.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class CreateSmsDialogTask implements Runnable{
    public final ProfiloShootsDocuments fragment;

    public final String message;

    public final String phoneNumber;

    public final int requestCode;

    public final TipoAutenticazioneResponse authResponse;

    public CreateSmsDialogTask(ProfiloShootsDocuments fragment, String phoneNumber, String message, int requestCode, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.message = message;
        this.requestCode = requestCode;
        this.authResponse = authResponse;
    }

    @Override
    public final void run() {
        SmsOtpDialog dialog = new SmsOtpDialog(fragment.getActivity(), phoneNumber, message, requestCode, 1, null);
        // The dialog must exist before the callback is built, because the callback keeps a
        // reference to it.
        dialog.primaryHelper = new SmsRequestCallback(fragment, dialog, authResponse);
    }
}
