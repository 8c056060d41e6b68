/*
 * Runnable that, when run, only calls dismiss() on the OTP dialog view given at construction.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;

public final class DismissShootsDialogTask implements Runnable{
    public final OtpDialogView dialog;

    public DismissShootsDialogTask(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
