/*
 * Result callback that ignores its result and asks the ProfiloShootsDocuments view model to
 * generate Vasco data for the held action sheet, using the stored auth response.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class ShootsGenerateVascoListener implements ResultCallback {
    public final ProfiloShootsDocuments shootsDocuments;
    public final OtpActionSheetDialog authView;
    public final TipoAutenticazioneResponse authResponse;

    public ShootsGenerateVascoListener(ProfiloShootsDocuments shootsDocuments, OtpActionSheetDialog authView, TipoAutenticazioneResponse authResponse) {
        this.shootsDocuments = shootsDocuments;
        this.authView = authView;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        shootsDocuments.profiloShootsDocumentsViewModel.generateVasco(authView, authResponse);
    }
}
