/*
 * When run, shows a ValidationException's message as a security error in the geoblocco fragment's
 * OTP dialog.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.profilo.GeobloccoFragment;

public final class ShowSecurityErrorTask implements Runnable{
    public final GeobloccoFragment fragment;

    public final OtpDialogView dialog;

    public final Throwable throwable;

    public ShowSecurityErrorTask(GeobloccoFragment fragment, OtpDialogView dialog, Throwable throwable) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // The cast requires throwable to be a ValidationException; any other type throws
        // ClassCastException here.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) throwable).message);
    }
}
