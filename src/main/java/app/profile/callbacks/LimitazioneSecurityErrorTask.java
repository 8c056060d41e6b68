/*
 * Passes the message stored in a ValidationException to
 * LimitazioneOperativitaFragment.showErrorMessageSecurity for the held dialog.
 */
package app.profile.callbacks;

import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;

/**
 * Shows the security error message carried by the error inside the dialog.
 */
public final class LimitazioneSecurityErrorTask implements Runnable {
    public final LimitazioneOperativitaFragment fragment;
    public final OtpDialogView                  dialog;
    public final Throwable                      error;

    public LimitazioneSecurityErrorTask(LimitazioneOperativitaFragment fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog   = dialog;
        this.error    = error;
    }

    @Override
    public final void run() {
        // The error must be a ValidationException. Any other Throwable makes the cast throw
        // ClassCastException before anything is shown.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
    }
}
