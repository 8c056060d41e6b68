/*
 * When fired, calls the view model's riceviSMS with the stored SmsOtpDialog and that dialog's
 * selectedNumber.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

public final class RiceviSmsCallback implements ResultCallback {
    public final BloccaHelpFragment fragment;
    public final SmsOtpDialog dialog;

    public RiceviSmsCallback(BloccaHelpFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        SmsOtpDialog dialog = this.dialog;
        // selectedNumber is read when the callback fires, so a change made after construction is
        // picked up.
        fragment.bloccaHelpViewModel.riceviSMS(dialog, dialog.selectedNumber);
    }
}
