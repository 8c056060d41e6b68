/*
 * Result callback that passes its stored dialog and authentication response to performIdentitel on
 * the documents view model. The object given to onResult is ignored.
 */
package app.profile.callbacks;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class IdentitelCallback implements ResultCallback {
    public final ProfiloShootsDocuments documentsFragment;
    public final SmsOtpDialog           dialog;
    public final TipoAutenticazioneResponse authResponse;

    public IdentitelCallback(ProfiloShootsDocuments documentsFragment, SmsOtpDialog dialog, TipoAutenticazioneResponse authResponse) {
        this.documentsFragment = documentsFragment;
        this.dialog            = dialog;
        this.authResponse      = authResponse;
    }

    @Override
    public final void onResult(Object o) {
        // The view model field is read when the result arrives, so the call goes to whatever
        // instance the fragment holds at that moment.
        documentsFragment.profiloShootsDocumentsViewModel.performIdentitel(dialog, authResponse);
    }
}
