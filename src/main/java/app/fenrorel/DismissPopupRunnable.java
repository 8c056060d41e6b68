/*
 * Defers closing the held OTP dialog view: run() only calls dismiss on it and does nothing else.
 */
package app.fenrorel;

import app.auth.dialog.OtpDialogView;

/**
 * Runnable that dismisses the otp dialog.
 */
public final class DismissPopupRunnable implements Runnable {

    public final OtpDialogView dialog;

    public DismissPopupRunnable(final OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
