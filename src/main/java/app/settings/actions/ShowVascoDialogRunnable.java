/*
 * Builds and shows the Vasco OTP action sheet for the default-account settings. Resend runs
 * PerformVascoCallback and clear runs GenerateVascoCallback, both bound to this fragment and
 * sheet.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment;

import app.auth.flow.AuthFlowLauncher;
import app.auth.dialog.OtpActionSheetDialog;

public final class ShowVascoDialogRunnable implements Runnable {
    public final ImpostazioniDefaultAccountFragment fragment;
    public final String accountName;

    public ShowVascoDialogRunnable(final ImpostazioniDefaultAccountFragment fragment, final String accountName) {
        this.fragment = fragment;
        this.accountName = accountName;
    }

    @Override
    public final void run() {
        final ImpostazioniDefaultAccountFragment fragment = this.fragment;
        final String accountName = this.accountName;
        // AuthFlowLauncher.requiresVascoAuth computes the third constructor argument from the
        // fragment's mModel. Unlike the access variant, no back-key listener is attached.
        final OtpActionSheetDialog otpAction = new OtpActionSheetDialog(fragment.getActivity(), accountName, AuthFlowLauncher.requiresVascoAuth(fragment.mModel));
        otpAction.resendListener = new PerformVascoCallback(fragment, otpAction);
        otpAction.clearListener = new GenerateVascoCallback(fragment, otpAction);
        otpAction.show();
    }
}
