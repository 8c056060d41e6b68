/*
 * A Runnable that opens an OTP action sheet on a contact-edit fragment's activity, showing the
 * given message. The sheet's two callbacks are wired back into the fragment. The resend callback
 * goes to confirmIdentitelHw and the clear callback to generateIdentitelCode, which also gets the
 * stored payload.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

import java.util.Objects;

import app.auth.dialog.OtpActionSheetDialog;

public final class ShowConfirmDialogRunnable implements Runnable {
    public final RubricaModifyDetailFragment fragment;
    public final String message;
    public final String payload;

    public ShowConfirmDialogRunnable(RubricaModifyDetailFragment rubricaModifyDetailFragment, String str, String str2) {
        this.fragment = rubricaModifyDetailFragment;
        this.message = str;
        this.payload = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final RubricaModifyDetailFragment rubricaModifyDetailFragment = this.fragment;
        final String str = this.message;
        final String str2 = this.payload;
        // Fails fast with NullPointerException before any dialog is built.
        Objects.requireNonNull(rubricaModifyDetailFragment);
        // The sheet is bound to the fragment's current activity, so this should run while the
        // fragment is attached.
        final OtpActionSheetDialog otpActionSheetDialog = new OtpActionSheetDialog(rubricaModifyDetailFragment.getActivity(), str, false);
        // The lambda hands the dialog itself back to the fragment, so the fragment can update or
        // close the same sheet.
        otpActionSheetDialog.resendListener = str3 -> rubricaModifyDetailFragment.confirmIdentitelHw(otpActionSheetDialog, str3);
        // The payload captured at construction travels with the string the dialog supplies.
        otpActionSheetDialog.clearListener = str3 -> rubricaModifyDetailFragment.generateIdentitelCode(otpActionSheetDialog, str2, str3);
        // Both listeners are assigned before show(), so they are in place before the sheet
        // appears.
        otpActionSheetDialog.show();
    }
}
