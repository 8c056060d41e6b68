/*
 * Opens an OTP action sheet for the shoots documents flow with the given authentication mode.
 * AuthFlowLauncher decides the third constructor argument from the fragment's view model. It
 * attaches a perform listener as resend and a generate listener as clear, both bound to the same
 * sheet and response, then shows the sheet.
 */
package app.profile.callbacks;

import app.auth.flow.AuthFlowLauncher;
import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Shows an OtpActionSheetDialog for the given authentication mode.
 */
public final class ShootsDocumentsAuthTask implements Runnable {

    public final ProfiloShootsDocuments fragment;
    public final String authMode;
    public final TipoAutenticazioneResponse authResponse;

    public ShootsDocumentsAuthTask(ProfiloShootsDocuments fragment, String authMode, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.authMode = authMode;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        final OtpActionSheetDialog dialog = new OtpActionSheetDialog(
                fragment.getActivity(),
                authMode,
                AuthFlowLauncher.requiresVascoAuth(fragment.profiloShootsDocumentsViewModel)
        );
        // Each listener receives the sheet built here, so its results land on the visible sheet
        // rather than on an earlier one.
        dialog.resendListener = new ShootsPerformVascoListener(fragment, dialog, authResponse);
        dialog.clearListener = new ShootsGenerateVascoListener(fragment, dialog, authResponse);
        dialog.show();
    }
}
