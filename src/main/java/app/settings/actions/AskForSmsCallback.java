/*
 * Callback that asks the default-account view model to send an SMS code for the stored SMS OTP
 * dialog, passing the number selected in that dialog.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per l'esecuzione della chiamata di richiesta invio codice SMS.
 */
public final class AskForSmsCallback implements ResultCallback {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final SmsOtpDialog account;

    public AskForSmsCallback(final ImpostazioniDefaultAccountFragment fragment, final SmsOtpDialog account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public final void onResult(final Object account) {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final SmsOtpDialog mSmsIdentitelAction = this.account;
        final DefaultAccountViewModel mModel = fragment.mModel;
        mModel.askForSMS(mSmsIdentitelAction, mSmsIdentitelAction.selectedNumber);
    }
}
