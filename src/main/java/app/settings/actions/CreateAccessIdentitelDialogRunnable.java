package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;
import app.auth.dialog.OtpDialogView;

/**
 * Questa classe Runnable rappresenta un'operazione da eseguire.
 * Viene utilizzata per la definizione della chiamata da eseguire sulla verifica di identità.
 */
public final class CreateAccessIdentitelDialogRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpDialogView account;
    public final TipoAutenticazioneResponse response;

    public CreateAccessIdentitelDialogRunnable(final ImpostazioniAccessoFragment fragment, final OtpDialogView account, final TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.account = account;
        this.response = response;
    }

    @Override
    public final void run() {
        final ImpostazioniAccessoFragment fragment = this.fragment;

        final OtpDialogView account = this.account;

        final TipoAutenticazioneResponse response = this.response;

        // The given dialog must be an SmsOtpDialog, or these casts throw ClassCastException. Its
        // firstNumber and secondNumber seed the new panel, which also receives the old panel.
        final SmsOtpDialog identitel = new SmsOtpDialog(fragment.getActivity(), ((SmsOtpDialog) account).firstNumber, ((SmsOtpDialog) account).secondNumber, 0, 2, (SmsOtpDialog) account);
        // The callback holds the new panel and the response, which reaches performIdentitel
        // unchanged.
        identitel.primaryHelper = new PerformIdentitelAccessCallback(fragment, identitel, response);
    }
}
