/*
 * Opens the Vasco action sheet for the fingerprint setup. It builds an OtpActionSheetDialog with
 * the captured user and a flag from AuthFlowLauncher.requiresVascoAuth. It wires resend to
 * PerformVascoCallback and clear to FingerprintVascoCallback, then shows the dialog.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.flow.AuthFlowLauncher;

/**
 * Runnable that builds the Vasco {@link OtpActionSheetDialog}, wires its resend and clear
 * listeners and shows it.
 */
public final class ShowVascoDialogRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final String user;
    public final TipoAutenticazioneResponse authResponse;

    public ShowVascoDialogRunnable(final ConfigurazioneFingerprintFragment fragment, final String user,
            final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.user = user;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        // The boolean is computed each time run() executes, so it follows the view model's state
        // at that moment, not at construction.
        final OtpActionSheetDialog dialog = new OtpActionSheetDialog(fragment.getActivity(), user,
                AuthFlowLauncher.requiresVascoAuth(fragment.configurazioneFingerprintViewModel));

        dialog.resendListener = new PerformVascoCallback(fragment, dialog, authResponse);
        dialog.clearListener = new FingerprintVascoCallback(fragment, dialog);
        dialog.show();
    }
}
