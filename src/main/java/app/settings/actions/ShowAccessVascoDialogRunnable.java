/*
 * Builds and shows the Vasco OTP action sheet for the access settings. AuthFlowLauncher decides
 * from the access view model the flag passed as the sheet's third constructor argument. The resend
 * listener performs the check with the stored response, the clear listener starts a generation,
 * and CancelAccessKeyListener handles a back press.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.flow.AuthFlowLauncher;
import app.auth.dialog.OtpActionSheetDialog;

public final class ShowAccessVascoDialogRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final String accountName;
    public final TipoAutenticazioneResponse response;

    public ShowAccessVascoDialogRunnable(final ImpostazioniAccessoFragment fragment, final String accountName, final TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.accountName = accountName;
        this.response = response;
    }

    @Override
    public final void run() {
        final ImpostazioniAccessoFragment fragment = this.fragment;
        final String accountName = this.accountName;
        final TipoAutenticazioneResponse response = this.response;
        final OtpActionSheetDialog otpAction = new OtpActionSheetDialog(fragment.getActivity(), accountName, AuthFlowLauncher.requiresVascoAuth(fragment.mimpostazioniAccessoViewModel));
        otpAction.resendListener = new PerformVascoAccessCallback(fragment, otpAction, response);
        otpAction.clearListener = new GenerateAccessVascoCallback(fragment, otpAction);
        // Both listeners are set before show(), so they are in place as soon as the sheet appears.
        otpAction.show();
        otpAction.setOnKeyListener(new CancelAccessKeyListener(fragment, otpAction));
    }
}
