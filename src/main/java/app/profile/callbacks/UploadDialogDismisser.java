/*
 * Dismisses the given OTP dialog through the OtpDialogView interface with no cast, so any
 * implementation can be passed.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;

/**
 * Callback for dismissing the OTP dialog.
 */
public final class UploadDialogDismisser implements Runnable {

    public final OtpDialogView dialog;

    public UploadDialogDismisser(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
