package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Opens the first Identitel step (choice between the two numbers) for the document upload; the
 * chosen number is asked for the SMS.
 */
public final class ProfiloUploadDocumentsDialogTask implements Runnable {
    public final ProfiloUploadDocuments fragment;
    public final String firstNumber;
    public final String secondNumber;
    public final int position;
    public final TipoAutenticazioneResponse authResponse;

    public ProfiloUploadDocumentsDialogTask(ProfiloUploadDocuments fragment, String firstNumber, String secondNumber, int position, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.position = position;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        SmsOtpDialog dialog = new SmsOtpDialog(fragment.getActivity(), firstNumber, secondNumber, position, 1, null);
        dialog.primaryHelper = new SmsCallback(fragment, dialog, authResponse);
    }
}
