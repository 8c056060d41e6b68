package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

/**
 * Runnable that shows the security error message on the given {@code OtpDialogView}.
 *
 * <p>The {@code Throwable} is narrowed to {@code ValidationException} (whose message is an int
 * resource) inside {@code run()}.</p>
 */
public final class SecurityErrorRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    public SecurityErrorRunnable(final ConfigurazioneFingerprintFragment fragment,
            final OtpDialogView dialog, final Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }

    @Override
    public void run() {
        // The error must be a ValidationException, or the cast throws ClassCastException when this
        // runs, not at construction. Its messageId is passed on as the message.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
    }
}
