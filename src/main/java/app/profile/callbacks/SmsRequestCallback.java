/*
 * Callback that, on any result, asks the shoots-documents fragment's view model for an SMS through
 * askForSMS, using the dialog and the stored auth response.
 */
package app.profile.callbacks;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class SmsRequestCallback implements ResultCallback{
    public final ProfiloShootsDocuments fragment;

    public final SmsOtpDialog dialog;

    public final TipoAutenticazioneResponse authResponse;

    public SmsRequestCallback(ProfiloShootsDocuments fragment, SmsOtpDialog dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public final void onResult(Object param) {
        // selectedNumber is read when the callback fires, so the number chosen in the dialog by
        // then is used. The param value is ignored.
        fragment.profiloShootsDocumentsViewModel.askForSMS(dialog, dialog.selectedNumber, authResponse);
    }
}
