package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;

/**
 * Closes the authentication dialog of the usage limits page, whichever kind it is.
 */
public final class LimitazioneOperativitaDismissTask implements Runnable {
    public final OtpDialogView dialog;

    public LimitazioneOperativitaDismissTask(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
    }
}
