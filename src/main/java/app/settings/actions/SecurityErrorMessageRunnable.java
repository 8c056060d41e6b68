/*
 * Shows a validation error's message on an OTP dialog through the fragment, without hiding the
 * keyboard or signalling the error as HideKeyboardRunnable does.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import java.util.Objects;

import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialogView;

public final class SecurityErrorMessageRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    @Override
    public final void run() {
        ImpostazioniAccessoFragment fragment = this.fragment;
        OtpDialogView dialog = this.dialog;
        Throwable error = this.error;
        Objects.requireNonNull(fragment);
        // The cast requires a ValidationException, and any other Throwable throws
        // ClassCastException. A null fragment has already failed earlier at requireNonNull.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
    }

    public SecurityErrorMessageRunnable(ImpostazioniAccessoFragment fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }
}
