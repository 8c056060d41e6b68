/*
 * Builds a second SmsOtpDialog from the held one, copying its firstNumber and secondNumber and
 * passing the held dialog itself to the constructor. It then sets the new dialog's primaryHelper
 * to an IdentitelCallback bound to the new dialog and the stored authentication response.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

/**
 * Opens a new Identitel dialog built from the numbers of the current one and
 * wires its confirmation to {@code performIdentitel}.
 */
public final class IdentitelPopupTask implements Runnable {
    public final ProfiloShootsDocuments fragment;
    public final OtpDialogView          dialog;
    public final TipoAutenticazioneResponse authResponse;

    public IdentitelPopupTask(ProfiloShootsDocuments fragment, OtpDialogView dialog, TipoAutenticazioneResponse authResponse) {
        this.fragment     = fragment;
        this.dialog       = dialog;
        this.authResponse = authResponse;
    }

    @Override
    public final void run() {
        ProfiloShootsDocuments fw = fragment;
        OtpDialogView          dv = dialog;
        // The held dialog must be an SmsOtpDialog, otherwise this cast throws ClassCastException.
        SmsOtpDialog previous = (SmsOtpDialog) dv;
        SmsOtpDialog mDialogIC = new SmsOtpDialog(fw.getActivity(),
                previous.firstNumber,
                previous.secondNumber,
                0, 2, previous);
        // Assigned after construction because the callback needs a reference to the new dialog.
        mDialogIC.primaryHelper = new IdentitelCallback(fw, mDialogIC, authResponse);
    }
}
