/*
 * Wraps dismissal of one OTP dialog view in a Runnable; run() only calls dismiss() on the stored
 * dialog.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;

public final class DismissCardDialogTask implements Runnable {
    public final OtpDialogView dialog;

    public DismissCardDialogTask(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
