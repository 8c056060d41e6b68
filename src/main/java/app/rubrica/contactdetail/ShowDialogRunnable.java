/*
 * Deferred action that builds a new SmsOtpDialog from an existing OTP request and wires its code
 * callback to the fragment's identity confirmation.
 */
package app.rubrica.contactdetail;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class ShowDialogRunnable implements Runnable
{
    public final RubricaModifyDetailFragment fragment;
    public final OtpDialogView request;

    @Override
    public final void run()
    {
        // The request must actually be an SmsOtpDialog, or this cast throws.
        final SmsOtpDialog requestDialog = (SmsOtpDialog) this.request;
        final SmsOtpDialog smsOtpDialog = new SmsOtpDialog(this.fragment.getActivity(), requestDialog.firstNumber, requestDialog.secondNumber, 0, 2, requestDialog);
        // The lambda captures the new dialog, so confirmIdentitelSw receives that instance
        // together with the entered code.
        smsOtpDialog.primaryHelper = code -> this.fragment.confirmIdentitelSw(smsOtpDialog, code);
    }

    public ShowDialogRunnable(final RubricaModifyDetailFragment fragment, final OtpDialogView request)
    {
        this.fragment = fragment;
        this.request = request;
    }
}
