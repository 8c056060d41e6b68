/*
 * Bridges an SMS OTP dialog's result to the fingerprint configuration view model. When the
 * callback fires, it forwards the dialog, the number currently selected in it and the captured
 * authentication response.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

/**
 * Callback that asks the view model for the SMS using the dialog's selected number.
 */
public final class AskSmsCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final SmsOtpDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public AskSmsCallback(final ConfigurazioneFingerprintFragment fragment,
            final SmsOtpDialog dialog, final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(final Object result) {
        // The result argument is ignored. dialog.selectedNumber is read when the callback fires,
        // not at construction, so it reflects the latest choice in the dialog.
        fragment.configurazioneFingerprintViewModel.askForSMS(dialog, dialog.selectedNumber,
                authResponse);
    }
}
