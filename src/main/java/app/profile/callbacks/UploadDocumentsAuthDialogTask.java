/*
 * Builds a new SmsOtpDialog from an existing one for the upload documents flow. It copies the
 * first and second number from the old dialog and passes the old dialog as the last argument. It
 * then sets an UploadPerformIdentitelListener, bound to the new dialog and the response, as the
 * primary helper.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Creates a SmsOtpDialog from the given one and sets up the performIdentitel listener.
 */
public final class UploadDocumentsAuthDialogTask implements Runnable {

    public final ProfiloUploadDocuments fragment;
    public final OtpDialogView dialog;
    public final TipoAutenticazioneResponse authResponse;

    public UploadDocumentsAuthDialogTask(ProfiloUploadDocuments fragment, OtpDialogView dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        // The given dialog must be an SmsOtpDialog, because it is cast for three of the arguments.
        // The values 0 and 2 are passed through as they stand.
        final SmsOtpDialog smsOtpDialog = new SmsOtpDialog(
                fragment.getActivity(),
                ((SmsOtpDialog) dialog).firstNumber,
                ((SmsOtpDialog) dialog).secondNumber,
                0,
                2,
                (SmsOtpDialog) dialog
        );
        // The listener gets the new dialog, so its results reach the dialog built here.
        smsOtpDialog.primaryHelper = new UploadPerformIdentitelListener(fragment, smsOtpDialog, authResponse);
    }
}
