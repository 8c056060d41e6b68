/*
 * Starts the SMS OTP flow for the fingerprint setup. It creates an SmsOtpDialog on the fragment's
 * activity from the captured user, password and pinLength. Its primary helper is set to
 * AskSmsCallback, which requests the SMS for the number selected in the dialog.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;

/**
 * Runnable that creates a {@link SmsOtpDialog} whose primary helper asks for the SMS via
 * {@link AskSmsCallback}.
 */
public final class ShowSmsDialogRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final String user;
    public final String password;
    public final int pinLength;
    public final TipoAutenticazioneResponse authResponse;

    public ShowSmsDialogRunnable(final ConfigurazioneFingerprintFragment fragment, final String user,
            final String password, final int pinLength,
            final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.user = user;
        this.password = password;
        this.pinLength = pinLength;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        // The fifth argument is 1 and the last is null. ShowIdentitelDialogRunnable instead passes
        // 2 and the earlier dialog.
        final SmsOtpDialog dialog = new SmsOtpDialog(fragment.getActivity(), user, password,
                pinLength, 1, null);

        dialog.primaryHelper = new AskSmsCallback(fragment, dialog, authResponse);
    }
}
