/*
 * Closes the held OTP dialog by casting it to SmsOtpDialog and calling dismiss, so any other
 * OtpDialogView throws ClassCastException when run.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.GeobloccoFragment;

/**
 * Dismisses the OTP dialog.
 */
public final class CardDismissTask implements Runnable {
    public final OtpDialogView dialog;
    public CardDismissTask(OtpDialogView dialog) { this.dialog = dialog; }
    @Override public final void run() {
        String cardNumberKey = GeobloccoFragment.KEY_BUNDLE_CARD_NUMBER;
        ((SmsOtpDialog) dialog).dismiss();
    }
}
