/*
 * Builds and shows the OTP action-sheet dialog for the geoblocco fragment when run, and wires its
 * two listeners back into that fragment. The dialog is passed into each fragment call, so the
 * fragment acts on this same dialog instance.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpActionSheetDialog;
import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

public final class AuthDialogShowTask implements Runnable{
    public final GeobloccoFragment fragment;

    public final TipoAutenticazioneResponse authResponse;

    public final String authMessage;

    public AuthDialogShowTask(GeobloccoFragment fragment, TipoAutenticazioneResponse authResponse, String authMessage) {
        this.fragment = fragment;
        this.authResponse = authResponse;
        this.authMessage = authMessage;
    }

    @Override
    public final void run() {
        // getModAuth() must be non-null, because toString() is called on it directly.
        OtpActionSheetDialog dialog = new OtpActionSheetDialog(fragment.getActivity(), authResponse.getModAuth().toString(), false);
        dialog.resendListener = result -> fragment.performIdentitelFromVasco(dialog, authResponse, result);
        dialog.clearListener = result -> fragment.generateIdentitelCode(dialog, authMessage, authResponse, result);
        dialog.show();
    }
}
