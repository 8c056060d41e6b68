/*
 * Result callback that ignores its data, hides the keyboard and clears the sheet's error message.
 * It then starts Vasco authentication with the URI taken from the view model's verification
 * response.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;
import app.log.Logger;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Clears the dialog's error message and starts the VASCO authentication
 * with the URI from the verification response.
 */
public final class StrongAuthVerifyCallback implements ResultCallback {

    public final ProfiloStrongAuthenticationFragment fragment;
    public final OtpActionSheetDialog dialog;
    public final TipoAutenticazioneResponse authResponse;

    public StrongAuthVerifyCallback(ProfiloStrongAuthenticationFragment fragment, OtpActionSheetDialog dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public void onResult(Object data) {

        // Stays null unless both the verification response and its OTP authentication part exist.
        String vascoUri = null;

        Utils.hideKeyboard(fragment.getActivity());

        // Clear error messages
        fragment.clearErrorMessageSicurezza(dialog);
        try {

            // Each getter is called again rather than kept in a local, so the view model is read
            // up to three times.
            if (fragment.profiloStrongAuthenticationViewModel.getVerificaResponse() != null
                    && fragment.profiloStrongAuthenticationViewModel.getVerificaResponse().getAutenticazioneOtp() != null) {
                vascoUri = fragment.profiloStrongAuthenticationViewModel.getVerificaResponse().getAutenticazioneOtp().getUriVasco();
            }

            // Called even when vascoUri is null; how that case is handled is up to
            // Utils.startVascoAuthentication.
            Utils.startVascoAuthentication(fragment, vascoUri, authResponse);
        } catch (Exception e) {
            // Any exception from reading the response or starting authentication is logged under
            // the LoginFragment class and not rethrown, so the caller sees no failure.
            Logger.errorWithTrace("ERRORE", e, LoginFragment.class);
        }
    }
}
