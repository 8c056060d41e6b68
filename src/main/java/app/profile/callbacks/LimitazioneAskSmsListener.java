/*
 * Result callback that makes the LimitazioneOperativitaFragment's view model ask for an SMS. It
 * passes the held SmsOtpDialog, the number selected in it and the stored auth response.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class LimitazioneAskSmsListener implements ResultCallback {
    public final LimitazioneOperativitaFragment listener;
    public final SmsOtpDialog authView;
    public final TipoAutenticazioneResponse authResponse;

    public LimitazioneAskSmsListener(LimitazioneOperativitaFragment listener, SmsOtpDialog authView, TipoAutenticazioneResponse authResponse) {
        this.listener = listener;
        this.authView = authView;
        this.authResponse = authResponse;
    }

    /**
     * The result argument is ignored; selectedNumber is read when the callback fires, not when it
     * is built, so the user's latest choice is sent.
     */
    @Override
    public final void onResult(Object result) {
        // the runnable's enclosing fragment owns the view model
        listener.mLimitazioneOperativitaViewModel.askForSMS(authView, authView.selectedNumber, authResponse);
    }
}
