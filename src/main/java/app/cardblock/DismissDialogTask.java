/*
 * Dismisses the wrapped dialog when run. The OtpDialogView must actually be an SmsOtpDialog, or
 * the cast fails.
 */
package app.cardblock;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

public final class DismissDialogTask implements Runnable {
    public final OtpDialogView fragment;

    public DismissDialogTask(OtpDialogView fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((SmsOtpDialog) fragment).dismiss();
    }
}
