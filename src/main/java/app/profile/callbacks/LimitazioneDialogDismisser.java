/*
 * Closes the given OTP dialog. It casts the dialog to SmsOtpDialog before calling dismiss, so only
 * that implementation may be passed in.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

/**
 * Callback for dismissing the Limitazione OTP dialog.
 */
public final class LimitazioneDialogDismisser implements Runnable {

    public final OtpDialogView dialog;

    public LimitazioneDialogDismisser(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ((SmsOtpDialog) dialog).dismiss();
    }
}
