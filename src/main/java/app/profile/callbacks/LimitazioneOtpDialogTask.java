/*
 * Builds a new SmsOtpDialog from an existing one for the two-digit confirmation step of the
 * limitazione flow. It copies the first and second number from the old dialog and passes the old
 * dialog itself as the last argument. The new dialog's primary helper is then wired to the
 * fragment's two-digit confirm method.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Creates a SmsOtpDialog from the given one and sets up the two-digit confirmation.
 */
public final class LimitazioneOtpDialogTask implements Runnable {

    public final LimitazioneOperativitaFragment fragment;
    public final OtpDialogView dialog;
    public final TipoAutenticazioneResponse authResponse;

    public LimitazioneOtpDialogTask(LimitazioneOperativitaFragment fragment, OtpDialogView dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void run() {
        // The given dialog must be an SmsOtpDialog, because it is cast for three of the arguments.
        // The values 0 and 2 are passed through as they stand.
        final SmsOtpDialog smsOtpDialog = new SmsOtpDialog(
                fragment.getActivity(),
                ((SmsOtpDialog) dialog).firstNumber,
                ((SmsOtpDialog) dialog).secondNumber,
                0,
                2,
                (SmsOtpDialog) dialog
        );
        // The lambda captures the new dialog, not the old one, so confirmation results go to the
        // dialog built here.
        smsOtpDialog.primaryHelper = data -> fragment.confirmIdentitelTwoDigit(smsOtpDialog, authResponse, data);
    }
}
