/*
 * Opens an OTP action sheet for the limitazione operativita flow, passing the authentication mode
 * from the response, and routes its two listeners back into the fragment. The resend listener
 * calls the fragment's confirm method with the entered data. The clear listener asks the fragment
 * to generate a new code for the stored operation id.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Shows an OTP action sheet dialog for the user to confirm the code.
 */
public final class LimitazioneAuthDialogTask implements Runnable {

    public final LimitazioneOperativitaFragment fragment;
    public final TipoAutenticazioneResponse authResponse;
    public final String operationId;

    public LimitazioneAuthDialogTask(LimitazioneOperativitaFragment fragment, TipoAutenticazioneResponse authResponse, String operationId) {
        this.fragment = fragment;
        this.authResponse = authResponse;
        this.operationId = operationId;
    }

    @Override
    public void run() {
        // The mode is turned into a string with toString, so getModAuth must not return null here.
        final OtpActionSheetDialog dialog = new OtpActionSheetDialog(
                fragment.getActivity(),
                authResponse.getModAuth().toString(),
                false
        );
        // Both lambdas capture this same sheet, so the fragment methods update the sheet that
        // received the input.
        dialog.resendListener = data -> fragment.confirmIdentitel(dialog, authResponse, data);
        dialog.clearListener = data -> fragment.generateIdentitelCode(dialog, operationId, authResponse, data);
        dialog.show();
    }
}
