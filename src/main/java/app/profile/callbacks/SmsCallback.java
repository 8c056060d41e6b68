/*
 * Result callback that calls askForSMS on the upload-documents view model, passing the held
 * dialog, its selected number and the authentication response. The object given to onResult is
 * ignored.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class SmsCallback implements ResultCallback {
    public final ProfiloUploadDocuments documentsFragment;
    public final SmsOtpDialog           dialog;
    public final TipoAutenticazioneResponse authResponse;

    public SmsCallback(ProfiloUploadDocuments documentsFragment, SmsOtpDialog dialog, TipoAutenticazioneResponse authResponse) {
        this.documentsFragment = documentsFragment;
        this.dialog            = dialog;
        this.authResponse      = authResponse;
    }

    @Override
    public final void onResult(Object o) {
        // selectedNumber is read when the result arrives, not when the callback is built, so it
        // reflects the dialog's choice at that moment.
        documentsFragment.profiloUploadDocumentsViewModel.askForSMS(dialog, dialog.selectedNumber, authResponse);
    }
}
