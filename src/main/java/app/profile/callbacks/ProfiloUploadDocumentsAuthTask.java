package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.auth.flow.AuthFlowLauncher;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Shows the Vasco action sheet for the document upload: confirm performs the operation with the
 * typed code, the second button generates a new one.
 */
public final class ProfiloUploadDocumentsAuthTask implements Runnable {
    public final ProfiloUploadDocuments fragment;
    public final String authMode;
    public final TipoAutenticazioneResponse authResponse;

    public ProfiloUploadDocumentsAuthTask(ProfiloUploadDocuments fragment, String authMode, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.authMode = authMode;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        final OtpActionSheetDialog dialog = new OtpActionSheetDialog(
                fragment.getActivity(),
                authMode,
                AuthFlowLauncher.requiresVascoAuth(fragment.profiloUploadDocumentsViewModel)
        );
        dialog.resendListener = new UploadPerformVascoListener(fragment, dialog, authResponse);
        dialog.clearListener = new UploadDocumentsVascoCallback(fragment, dialog, authResponse);
        dialog.show();
    }
}
