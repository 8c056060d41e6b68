package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;

/**
 * Shows the message of a wrong security code inside the action sheet.
 */
public final class ProfiloUploadDocumentsSecurityErrorTask implements Runnable {
    public final ProfiloUploadDocuments fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    public ProfiloUploadDocumentsSecurityErrorTask(ProfiloUploadDocuments fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }

    @Override
    public void run() {
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
    }
}
