/*
 * Result callback that ignores its result and has the ProfiloUploadDocuments view model perform
 * Identitel for the held action sheet, using the stored auth response. UploadAuthDialogRunnable
 * installs it as that dialog's resendListener.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class UploadIdentitelListener implements ResultCallback {
    public final ProfiloUploadDocuments uploadDocuments;
    public final OtpActionSheetDialog authView;
    public final TipoAutenticazioneResponse authResponse;

    public UploadIdentitelListener(ProfiloUploadDocuments uploadDocuments, OtpActionSheetDialog authView, TipoAutenticazioneResponse authResponse) {
        this.uploadDocuments = uploadDocuments;
        this.authView = authView;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        uploadDocuments.profiloUploadDocumentsViewModel.performIdentitel(authView, authResponse);
    }
}
