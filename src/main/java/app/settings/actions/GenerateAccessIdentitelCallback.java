/*
 * Callback that starts an Identitel generation through the access settings view model. It hands
 * the view model the OTP action sheet, a string value and an authentication-type response, all
 * captured when the callback is built.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per la generazione Identitel.
 */
public final class GenerateAccessIdentitelCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpActionSheetDialog dialog;
    /**
     * Passed unchanged as the second argument of generateIdentitel.
     */
    public final String value;
    public final TipoAutenticazioneResponse response;

    public GenerateAccessIdentitelCallback(final ImpostazioniAccessoFragment fragment, final OtpActionSheetDialog dialog,
        final String value, final TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.value = value;
        this.response = response;
    }

    @Override
    public final void onResult(final Object account) {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        final OtpActionSheetDialog otpAction = this.dialog;

        final String value = this.value;

        final TipoAutenticazioneResponse response = this.response;
        final ImpostazioniAccessoViewModel mModel = fragment.mimpostazioniAccessoViewModel;
        mModel.generateIdentitel(otpAction, value, response);
    }
}
