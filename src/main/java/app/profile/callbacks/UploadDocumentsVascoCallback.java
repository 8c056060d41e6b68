/*
 * Result callback that ignores the result data. It asks the upload documents view model to
 * generate a Vasco code for the stored sheet and authentication response.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Asks the view model to generate a Vasco code for the dialog.
 */
public final class UploadDocumentsVascoCallback implements ResultCallback {

    public final ProfiloUploadDocuments fragment;
    public final OtpActionSheetDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public UploadDocumentsVascoCallback(ProfiloUploadDocuments fragment, OtpActionSheetDialog dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(Object data) {
        // The fragment's view model field must be set by the time onResult runs.
        fragment.profiloUploadDocumentsViewModel.generateVasco(dialog, authResponse);
    }
}
