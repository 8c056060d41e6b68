/*
 * Result callback for the OTP dialog. It closes the keyboard and clears the dialog's security
 * error. It then calls Utils.openVascoApp with the verification response's URI, when present, and
 * the stored auth type response.
 */
package app.login.callbacks;

import app.auth.dialog.OtpDialog;
import app.core.util.ResultCallback;
import app.log.Logger;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class OtpAuthCallback implements ResultCallback {
    public final LoginFragment fragment;
    public final OtpDialog request;

    public OtpAuthCallback(LoginFragment fragment, OtpDialog request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResult(Object arg) {
        Utils.closeKeyboard(fragment.getActivity());
        fragment.clearErrorMessageSicurezza(request);

        try {
            // Stays null when the verification response or its OTP authentication block is absent;
            // openVascoApp still receives null.
            String uri = null;
            if (fragment.loginViewModel.getVerificaResponse() != null &&
                    fragment.loginViewModel.getVerificaResponse().getAutenticazioneOtp() != null) {
                uri = fragment.loginViewModel.getVerificaResponse().getAutenticazioneOtp().getUriVasco();
            }
            Utils.openVascoApp(fragment, uri, fragment.dataManager.authTypeResponse);
        } catch (Exception e) {
            Logger.errorWithTrace("ERRORE", e, fragment);
        }
    }
}
