/*
 * Runnable that builds and shows an OtpActionSheetDialog on the ProfiloUploadDocuments activity.
 * It wires two listeners to it: resend leads to the view model's performIdentitel, and clear leads
 * to generateIdentitel with the stored code.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class UploadAuthDialogRunnable implements Runnable {
    public final ProfiloUploadDocuments uploadDocuments;
    public final TipoAutenticazioneResponse authResponse;
    public final String code;

    public UploadAuthDialogRunnable(ProfiloUploadDocuments uploadDocuments, TipoAutenticazioneResponse authResponse, String code) {
        this.uploadDocuments = uploadDocuments;
        this.authResponse = authResponse;
        this.code = code;
    }

    @Override
    public final void run() {
        // getModAuth() must not be null, or toString throws a NullPointerException before any
        // dialog exists.
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(uploadDocuments.getActivity(), authResponse.getModAuth().toString(), false);
        // Both listeners get this same dialog, so the view model acts on the sheet the user sees.
        dialog.resendListener = new UploadIdentitelListener(uploadDocuments, dialog, authResponse);
        dialog.clearListener = new UploadGenerateIdentitelListener(uploadDocuments, dialog, code, authResponse);
        dialog.show();
    }
}
