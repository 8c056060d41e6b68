/*
 * Shows a validation error on an OTP dialog in three steps: hides the keyboard, shows the error's
 * message through the fragment, then signals the error on the activity through Utils.signalError.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialogView;

public final class HideKeyboardRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    @Override
    public final void run() {
        ImpostazioniAccessoFragment fragment = this.fragment;
        OtpDialogView dialog = this.dialog;
        Throwable error = this.error;
        fragment.hideKeyboard();
        // The cast requires a ValidationException; any other Throwable makes run throw
        // ClassCastException before the error is signalled.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
        Utils.signalError(fragment.getActivity());
    }

    public HideKeyboardRunnable(ImpostazioniAccessoFragment fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }
}
