/*
 * Builds an SmsOtpDialog from the two digit strings and the digests count, with no previous
 * dialog. Its primaryHelper sends the user's entry to the fragment's askForSmsPopup along with
 * tipoAuth.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.SmsOtpDialog;

/**
 * Launch Identitel two-digit alert dialog.
 */
public final class TwoDigitDialogRunnable implements Runnable {


    public final ZalraTecFragment fragment;
    public final String digitOne;
    public final String digitTwo;
    public final int digests;
    public final TipoAutenticazioneResponse tipoAuth;

    @Override
    public final void run() {
        // Passes 1 and null, where IdentitelDialogRunnable passes 0, 2 and the earlier dialog.
        SmsOtpDialog smsDialog = new SmsOtpDialog(fragment.getActivity(), digitOne, digitTwo, digests, 1, null);
        // The lambda captures smsDialog, so askForSmsPopup receives this same instance together
        // with the value it is called with.
        smsDialog.primaryHelper = given0 -> fragment.askForSmsPopup(smsDialog, tipoAuth, given0);
    }

    public TwoDigitDialogRunnable(ZalraTecFragment fragment, String digitOne, String digitTwo, int digests, TipoAutenticazioneResponse tipoAuth) {
        this.fragment = fragment;
        this.digitOne = digitOne;
        this.digitTwo = digitTwo;
        this.digests = digests;
        this.tipoAuth = tipoAuth;
    }
}
