/*
 * Callback that asks the default-account view model to run a Vasco generation for the stored OTP
 * action sheet.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per la generazione Vasco.
 */
public final class GenerateVascoCallback implements ResultCallback {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpActionSheetDialog dialog;

    public GenerateVascoCallback(final ImpostazioniDefaultAccountFragment fragment, final OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(final Object data) {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpActionSheetDialog dialog = this.dialog;
        final DefaultAccountViewModel mModel = fragment.mModel;
        mModel.generateVasco(dialog);
    }
}
