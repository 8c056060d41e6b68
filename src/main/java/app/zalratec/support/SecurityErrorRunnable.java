/*
 * Runnable that passes a ValidationException's message to the fragment's showErrorMessageSecurity
 * for the given OTP dialog, leaving the keyboard alone.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

/**
 * Shows the security error of the exception on the dialog.
 */
public final class SecurityErrorRunnable implements Runnable {

    public final ZalraTecFragment fragment;
    public final OtpDialogView OtpDialog;
    public final Throwable t;

    @Override
    public final void run() {
        // t must be a ValidationException, or the cast throws ClassCastException when run.
        fragment.showErrorMessageSecurity(OtpDialog, ((ValidationException) t).message);
    }

    public SecurityErrorRunnable(ZalraTecFragment fragment, OtpDialogView OtpDialog, Throwable t) {
        this.fragment = fragment;
        this.OtpDialog = OtpDialog;
        this.t = t;
    }
}
