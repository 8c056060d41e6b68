/*
 * Runnable that builds and shows an OtpActionSheetDialog on the ProfiloShootsDocuments activity.
 * It wires two listeners to it: resend leads to the view model's performIdentitel, and clear leads
 * to generateIdentitel with the stored code.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class ShootsAuthDialogRunnable implements Runnable {
    public final ProfiloShootsDocuments shootsDocuments;
    public final TipoAutenticazioneResponse authResponse;
    public final String code;

    public ShootsAuthDialogRunnable(ProfiloShootsDocuments shootsDocuments, TipoAutenticazioneResponse authResponse, String code) {
        this.shootsDocuments = shootsDocuments;
        this.authResponse = authResponse;
        this.code = code;
    }

    @Override
    public final void run() {
        // getModAuth() must not be null, or toString throws a NullPointerException before any
        // dialog exists.
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(shootsDocuments.getActivity(), authResponse.getModAuth().toString(), false);
        // Both listeners get this same dialog, so the view model acts on the sheet the user sees.
        dialog.resendListener = new ShootsPerformIdentitelListener(shootsDocuments, dialog, authResponse);
        dialog.clearListener = new ShootsGenerateIdentitelListener(shootsDocuments, dialog, code, authResponse);
        dialog.show();
    }
}
