/*
 * Runnable that closes the held dialog. The dialog must be an SmsOtpDialog, or the cast in run
 * throws ClassCastException.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

/** Dismisses the given OTP dialog. */
public final class DismissDialogTask implements Runnable {
    public final OtpDialogView dialog;

    public DismissDialogTask(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Checked only when assertions are enabled.
        assert dialog != null;
        ((SmsOtpDialog) dialog).dismiss();
    }
}
