package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.SmsOtpDialog;
import app.auth.dialog.OtpDialogView;

/**
 * Closes an OTP dialog. The dialog must be an SmsOtpDialog for the cast to succeed.
 */
public final class DismissDialogRunnable2 implements Runnable {
    public final OtpDialogView dialog;

    @Override
    public final void run() {
        OtpDialogView dialog = this.dialog;
        // Reads a static of the fragment; the value is unused.
        int i = ImpostazioniAccessoFragment.defaultCode;
        ((SmsOtpDialog) dialog).dismiss();
    }

    public DismissDialogRunnable2(OtpDialogView dialog) {
        this.dialog = dialog;
    }
}
