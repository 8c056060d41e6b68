/*
 * Callback that runs the Identitel check through the default-account view model with an OTP action
 * sheet, not an SMS OTP dialog.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per l'esecuzione della verifica di identità Identitel.
 */
public final class PerformIdentitelOnlyCallback implements ResultCallback {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpActionSheetDialog dialog;

    public PerformIdentitelOnlyCallback(final ImpostazioniDefaultAccountFragment fragment, final OtpActionSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(final Object account) {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpActionSheetDialog otpAction = this.dialog;
        final DefaultAccountViewModel mModel = fragment.mModel;
        mModel.performIdentitel(otpAction);
    }
}
