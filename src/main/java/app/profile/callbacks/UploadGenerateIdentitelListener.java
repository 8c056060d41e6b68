/*
 * Result callback that ignores its result and asks the ProfiloUploadDocuments view model to
 * generate an Identitel code for the held action sheet, using the stored code and auth response.
 * UploadAuthDialogRunnable installs it as that dialog's clearListener.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class UploadGenerateIdentitelListener implements ResultCallback {
    public final ProfiloUploadDocuments uploadDocuments;
    public final OtpActionSheetDialog authView;
    public final String code;
    public final TipoAutenticazioneResponse authResponse;

    public UploadGenerateIdentitelListener(ProfiloUploadDocuments uploadDocuments, OtpActionSheetDialog authView, String code, TipoAutenticazioneResponse authResponse) {
        this.uploadDocuments = uploadDocuments;
        this.authView = authView;
        this.code = code;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        uploadDocuments.profiloUploadDocumentsViewModel.generateIdentitel(authView, code, authResponse);
    }
}
