/*
 * Callback that runs the Identitel identity check through the access settings view model with the
 * stored SMS OTP dialog and authentication-type response.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per l'esecuzione della chiamata di verifica di identità Identitel.
 */
public final class PerformIdentitelAccessCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final SmsOtpDialog account;
    public final TipoAutenticazioneResponse response;

    public PerformIdentitelAccessCallback(final ImpostazioniAccessoFragment fragment, final SmsOtpDialog account, final TipoAutenticazioneResponse response) {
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
        mModel.performIdentitel(mSmsIdentitelAction, response);
    }
}
