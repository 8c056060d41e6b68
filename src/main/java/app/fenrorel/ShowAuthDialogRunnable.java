/*
 * Opens the Identitel action sheet for the fingerprint setup. It builds an OtpActionSheetDialog on
 * the fragment's activity, passing the response's authentication mode as a string and false. It
 * then attaches callbacks that route the dialog's resend and clear events back to the view model,
 * and finally shows the dialog.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;

/**
 * Runnable that builds the {@link OtpActionSheetDialog} for the response's authentication mode,
 * wires its resend and clear listeners and shows it.
 */
public final class ShowAuthDialogRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final TipoAutenticazioneResponse authResponse;
    public final String username;

    public ShowAuthDialogRunnable(final ConfigurazioneFingerprintFragment fragment,
            final TipoAutenticazioneResponse authResponse, final String username) {
        this.fragment = fragment;
        this.authResponse = authResponse;
        this.username = username;
    }

    @Override
    public void run() {
        final OtpActionSheetDialog dialog = new OtpActionSheetDialog(fragment.getActivity(),
                authResponse.getModAuth().toString(), false);

        // Both listeners capture this same dialog instance, so the view model acts on the sheet
        // that raised the event. They are assigned before show(), so they are in place when the
        // dialog becomes visible.
        dialog.resendListener = new PerformIdentitelCallback(fragment, dialog, authResponse);
        dialog.clearListener =
                new GenerateIdentitelCallback(fragment, dialog, username, authResponse);

        dialog.show();
    }
}
