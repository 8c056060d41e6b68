/*
 * Does the same job as PerformIdentitelCallback, but for an SMS OTP dialog. onResult passes the
 * captured SmsOtpDialog and authentication response to the view model's performIdentitel.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

/**
 * Callback that runs the Identitel transaction for the given SMS OTP dialog.
 */
public final class PerformSmsIdentitelCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final SmsOtpDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public PerformSmsIdentitelCallback(final ConfigurazioneFingerprintFragment fragment,
            final SmsOtpDialog dialog, final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(final Object result) {
        // The result is ignored. ShowIdentitelDialogRunnable sets this as the primaryHelper of the
        // newly built SMS dialog, so the transaction runs on that dialog, not on the earlier one.
        fragment.configurazioneFingerprintViewModel.performIdentitel(dialog, authResponse);
    }
}
