/*
 * Builds and shows an OTP action sheet for the mode carried by tipoAuth, wiring its two callbacks
 * back to the fragment. The resend callback goes to confirmIdentitelVascoPopup, and the clear
 * callback goes to generateIdentitelVascoPopup together with the stored recapitoNome. Both
 * callbacks receive the same dialog instance.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;

/**
 * Shows the OTP action sheet dialog for the authentication mode.
 */
public final class AuthDialogRunnable implements Runnable {

    public final ZalraTecFragment fragment;
    public final TipoAutenticazioneResponse tipoAuth;
    public final String recapitoNome;

    @Override
    public final void run() {
        // The mode text comes from getModAuth().toString(), so getModAuth() must not return null.
        OtpActionSheetDialog OtpDialog = new OtpActionSheetDialog(
                fragment.getActivity(),
                tipoAuth.getModAuth().toString(),
                false);

        // Both listeners are set before show(), so they are in place when the dialog appears.
        OtpDialog.resendListener = given0 -> fragment.confirmIdentitelVascoPopup(OtpDialog, tipoAuth, given0);

        OtpDialog.clearListener = given0 -> fragment.generateIdentitelVascoPopup(OtpDialog, recapitoNome, tipoAuth, given0);

        OtpDialog.show();
    }

    public AuthDialogRunnable(ZalraTecFragment fragment, TipoAutenticazioneResponse tipoAuth, String recapitoNome) {
        this.fragment = fragment;
        this.tipoAuth = tipoAuth;
        this.recapitoNome = recapitoNome;
    }
}
