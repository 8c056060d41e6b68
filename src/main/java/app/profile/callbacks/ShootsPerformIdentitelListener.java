/*
 * Result callback that ignores its result and has the ProfiloShootsDocuments view model perform
 * Identitel for the held action sheet, using the stored auth response. ShootsAuthDialogRunnable
 * installs it as that dialog's resendListener.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class ShootsPerformIdentitelListener implements ResultCallback {
    public final ProfiloShootsDocuments shootsDocuments;
    public final OtpActionSheetDialog authView;
    public final TipoAutenticazioneResponse authResponse;

    public ShootsPerformIdentitelListener(ProfiloShootsDocuments shootsDocuments, OtpActionSheetDialog authView, TipoAutenticazioneResponse authResponse) {
        this.shootsDocuments = shootsDocuments;
        this.authView = authView;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object result) {
        shootsDocuments.profiloShootsDocumentsViewModel.performIdentitel(authView, authResponse);
    }
}
