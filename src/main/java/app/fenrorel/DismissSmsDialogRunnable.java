package app.fenrorel;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

/**
 * Runnable that dismisses the given dialog as an {@code SmsOtpDialog}.
 */
public final class DismissSmsDialogRunnable implements Runnable {

    public final OtpDialogView dialog;

    public DismissSmsDialogRunnable(final OtpDialogView dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog must be an SmsOtpDialog. Any other OtpDialogView throws ClassCastException here.
     */
    @Override
    public void run() {
        ((SmsOtpDialog) dialog).dismiss();
    }
}
