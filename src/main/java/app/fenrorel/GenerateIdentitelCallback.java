package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

/**
 * Callback that asks the view model to generate the Identitel code for the given dialog,
 * using the captured {@code user} and {@code authResponse}.
 */
public final class GenerateIdentitelCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpActionSheetDialog dialog;
    public final String user;
    public final TipoAutenticazioneResponse authResponse;

    public GenerateIdentitelCallback(final ConfigurazioneFingerprintFragment fragment,
            final OtpActionSheetDialog dialog, final String user,
            final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.user = user;
        this.authResponse = authResponse;
    }

    /**
     * The result is ignored. user and authResponse are fixed at construction, so each clear asks
     * for a code with the same values. ShowAuthDialogRunnable passes its username.
     */
    @Override
    public void onResult(final Object result) {
        fragment.configurazioneFingerprintViewModel.generateIdentitel(dialog, user, authResponse);
    }
}
