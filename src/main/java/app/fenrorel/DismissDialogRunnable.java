/*
 * Wraps the dismissal of one OTP dialog view as a Runnable, so it can be posted or queued and run
 * later.
 */
package app.fenrorel;

import app.auth.dialog.OtpDialogView;

/**
 * Runnable that dismisses the given {@code OtpDialogView}.
 */
public final class DismissDialogRunnable implements Runnable {

    public final OtpDialogView dialog;

    public DismissDialogRunnable(final OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
