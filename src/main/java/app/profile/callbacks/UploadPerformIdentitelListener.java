/*
 * Result callback that ignores its result and has the ProfiloUploadDocuments view model perform
 * Identitel, using the stored auth response. It targets an SmsOtpDialog, not the action sheet that
 * UploadIdentitelListener uses.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class UploadPerformIdentitelListener implements ResultCallback {
    public final ProfiloUploadDocuments uploadDocuments;
    public final SmsOtpDialog verificationView;
    public final TipoAutenticazioneResponse authResponse;

    public UploadPerformIdentitelListener(ProfiloUploadDocuments uploadDocuments, SmsOtpDialog verificationView, TipoAutenticazioneResponse authResponse) {
        this.uploadDocuments = uploadDocuments;
        this.verificationView = verificationView;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        uploadDocuments.profiloUploadDocumentsViewModel.performIdentitel(verificationView, authResponse);
    }
}
