package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

/**
 * Callback that asks the view model to generate the Vasco code for the given dialog.
 */
public final class FingerprintVascoCallback implements ResultCallback {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpActionSheetDialog dialog;

    public FingerprintVascoCallback(final ConfigurazioneFingerprintFragment fragment,
            final OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * The result is ignored. Each call asks the view model for a new Vasco code for the dialog
     * captured at construction.
     */
    @Override
    public void onResult(final Object result) {
        fragment.configurazioneFingerprintViewModel.generateVasco(dialog);
    }
}
