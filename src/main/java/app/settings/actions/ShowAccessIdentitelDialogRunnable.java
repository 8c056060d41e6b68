/*
 * Builds the SMS OTP dialog for the access settings from the account name, pin and code, and wires
 * its handlers. Its primary helper asks the view model for an SMS with the stored response, and a
 * DialogBackKeyListener handles the back key.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per la definizione della chiamata da eseguire sulla verifica di identità.
 */
public final class ShowAccessIdentitelDialogRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final String accountName;
    public final String pin;
    public final int code;
    public final TipoAutenticazioneResponse response;

    public ShowAccessIdentitelDialogRunnable(final ImpostazioniAccessoFragment fragment, final String accountName, final String pin,
        final int code, final TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.accountName = accountName;
        this.pin = pin;
        this.code = code;
        this.response = response;
    }

    @Override
    public final void run() {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        final String accountName = this.accountName;

        final String pin = this.pin;
        final int code = this.code;

        final TipoAutenticazioneResponse response = this.response;
        // Here the fifth argument is 1 and the last is null, whereas the dialog built by
        // CreateAccessIdentitelDialogRunnable passes 2 and the previous dialog.
        final SmsOtpDialog identitel = new SmsOtpDialog(fragment.getActivity(), accountName, pin, code, 1, null);
        // AskForSmsAccessCallback gets this same dialog, so the SMS request later uses its
        // selectedNumber.
        identitel.primaryHelper = new AskForSmsAccessCallback(fragment, identitel, response);
        identitel.setOnKeyListener(new DialogBackKeyListener(fragment, identitel));
    }
}
