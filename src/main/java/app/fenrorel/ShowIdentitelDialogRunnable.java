/*
 * Moves the SMS OTP flow to its second dialog. The held dialog is cast to SmsOtpDialog, and a new
 * SmsOtpDialog is built from its first and second numbers. The old dialog is passed as the new
 * one's last argument.
 */
package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

/**
 * Runnable that creates a new {@link SmsOtpDialog} from the numbers of the previous one and
 * wires its primary helper to {@link PerformSmsIdentitelCallback}.
 */
public final class ShowIdentitelDialogRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpDialogView dialog;
    public final TipoAutenticazioneResponse authResponse;

    public ShowIdentitelDialogRunnable(final ConfigurazioneFingerprintFragment fragment,
            final OtpDialogView dialog, final TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        // This cast throws ClassCastException if the held OtpDialogView is not an SmsOtpDialog.
        final SmsOtpDialog previousDialog = (SmsOtpDialog) dialog;
        final SmsOtpDialog smsDialog = new SmsOtpDialog(fragment.getActivity(),
                previousDialog.firstNumber, previousDialog.secondNumber, 0, 2, previousDialog);

        // Wiring the callback with the new dialog makes performIdentitel act on this second
        // dialog.
        smsDialog.primaryHelper =
                new PerformSmsIdentitelCallback(fragment, smsDialog, authResponse);
    }
}
