/*
 * Callback that asks the access settings view model to send an SMS code when its result arrives.
 * It passes the stored SMS OTP dialog, the number currently selected in that dialog and the stored
 * authentication-type response.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per l'esecuzione della chiamata di richiesta invio codice SMS.
 */
public final class AskForSmsAccessCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final SmsOtpDialog account;
    public final TipoAutenticazioneResponse response;

    public AskForSmsAccessCallback(final ImpostazioniAccessoFragment fragment, final SmsOtpDialog account, final TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.account = account;
        this.response = response;
    }

    @Override
    public final void onResult(final Object account) {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        final SmsOtpDialog mSmsIdentitelAction = this.account;
        final TipoAutenticazioneResponse response = this.response;
        final ImpostazioniAccessoViewModel mModel = fragment.mimpostazioniAccessoViewModel;
        mModel.askForSMS(mSmsIdentitelAction, mSmsIdentitelAction.selectedNumber, response);
    }
}
