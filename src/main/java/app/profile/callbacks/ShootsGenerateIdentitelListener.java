/*
 * Result callback that ignores its result and asks the ProfiloShootsDocuments view model to
 * generate an Identitel code for the held action sheet, using the stored code and auth response.
 * ShootsAuthDialogRunnable installs it as that dialog's clearListener.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class ShootsGenerateIdentitelListener implements ResultCallback {
    public final ProfiloShootsDocuments shootsDocuments;
    public final OtpActionSheetDialog authView;
    public final String code;
    public final TipoAutenticazioneResponse authResponse;

    public ShootsGenerateIdentitelListener(ProfiloShootsDocuments shootsDocuments, OtpActionSheetDialog authView, String code, TipoAutenticazioneResponse authResponse) {
        this.shootsDocuments = shootsDocuments;
        this.authView = authView;
        this.code = code;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        shootsDocuments.profiloShootsDocumentsViewModel.generateIdentitel(authView, code, authResponse);
    }
}
