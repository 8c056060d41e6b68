/*
 * Builds a new SmsOtpDialog from an existing one, reusing its firstNumber and secondNumber and
 * passing the source along, then wires the new dialog's primary action to
 * EffettuaChiamataCallback.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

public final class CreateDialogTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final OtpDialogView data;

    public CreateDialogTask(BloccaHelpFragment fragment, OtpDialogView data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        // data must be an SmsOtpDialog; any other OtpDialogView throws ClassCastException here.
        SmsOtpDialog source = (SmsOtpDialog) data;
        SmsOtpDialog dialog = new SmsOtpDialog(fragment.getActivity(), source.firstNumber, source.secondNumber, 0, 2, source);
        dialog.primaryHelper = new EffettuaChiamataCallback(fragment, dialog);
    }
}
