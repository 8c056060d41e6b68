/*
 * Second Identitel step: takes the previous OTP dialog, which must be an SmsOtpDialog, and builds
 * a new SmsOtpDialog from its firstNumber and secondNumber, handing over the old dialog too. The
 * new dialog's primaryHelper routes the user's entry to confirmIdentitelSmsPopup with tipoAuth.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

/**
 * Builds a new Identitel SMS dialog from the values of the previous one and sets its confirm listener.
 */
public final class IdentitelDialogRunnable implements Runnable {


    public final ZalraTecFragment fragment;
    public final OtpDialogView result;
    public final TipoAutenticazioneResponse tipoAuth;

    @Override
    public final void run() {
        SmsOtpDialog s = (SmsOtpDialog) result;
        // Passes 0, 2 and the old dialog, where TwoDigitDialogRunnable passes its digests count, 1
        // and null.
        SmsOtpDialog smsDialog = new SmsOtpDialog(fragment.getActivity(), s.firstNumber, s.secondNumber, 0, 2, s);
        smsDialog.primaryHelper = given0 -> fragment.confirmIdentitelSmsPopup(smsDialog, tipoAuth, given0);
    }

    public IdentitelDialogRunnable(ZalraTecFragment fragment, OtpDialogView result, TipoAutenticazioneResponse tipoAuth) {
        this.fragment = fragment;
        this.result = result;
        this.tipoAuth = tipoAuth;
    }
}
