/*
 * Starts the Vasco transaction when an action sheet dialog signals a result. It forwards the
 * captured dialog and authentication response to the view model's performVasco.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

/**
 * Callback that runs the Vasco transaction for the given dialog.
 */
public final class PerformVascoCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpActionSheetDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public PerformVascoCallback(final ConfigurazioneFingerprintFragment fragment,
            final OtpActionSheetDialog dialog, final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(final Object result) {
        // The result is ignored. ShowVascoDialogRunnable sets this as the dialog's resend
        // listener, while FingerprintVascoCallback on the clear listener asks the view model to
        // generate the Vasco code.
        fragment.configurazioneFingerprintViewModel.performVasco(dialog, authResponse);
    }
}
