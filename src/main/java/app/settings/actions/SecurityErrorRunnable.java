package app.settings.actions;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * A wrong Identitel code while turning fingerprint login on: the keyboard is closed and the
 * error's message is shown inside the dialog.
 */
public final class SecurityErrorRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    public SecurityErrorRunnable(ImpostazioniAccessoFragment fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }

    @Override
    public final void run() {
        fragment.hideKeyboard();
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
        Utils.signalError(fragment.getActivity());
    }
}
