/*
 * Callback that asks the default-account view model to generate an Identitel code for the stored
 * OTP action sheet and string value.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.DefaultAccountViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.core.util.ResultCallback;
import app.auth.dialog.OtpActionSheetDialog;

/**
 * Questa classe rappresenta una callback con un argomento.
 * Viene utilizzata per la generazione Identitel.
 */
public final class GenerateIdentitelCallback implements ResultCallback {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final OtpActionSheetDialog dialog;
    public final String value;

    public GenerateIdentitelCallback(final ImpostazioniDefaultAccountFragment fragment,
        final OtpActionSheetDialog dialog, final String value) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public final void onResult(final Object account) {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final OtpActionSheetDialog otpAction = this.dialog;

        final String value = this.value;
        final DefaultAccountViewModel mModel = fragment.mModel;
        mModel.generateIdentitel(otpAction, value);
    }
}
