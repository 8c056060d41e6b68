/*
 * Defers an Identitel transaction until an action sheet dialog reports a result. The fragment,
 * dialog and authentication response are held in final fields and passed to the view model's
 * performIdentitel when onResult fires.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

/**
 * Callback that runs the Identitel transaction for the given dialog.
 */
public final class PerformIdentitelCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpActionSheetDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public PerformIdentitelCallback(final ConfigurazioneFingerprintFragment fragment,
            final OtpActionSheetDialog dialog, final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(final Object result) {
        // The result object is ignored, so the callback acts only as a trigger.
        // ShowAuthDialogRunnable installs it as the dialog's resend listener.
        fragment.configurazioneFingerprintViewModel.performIdentitel(dialog, authResponse);
    }
}
