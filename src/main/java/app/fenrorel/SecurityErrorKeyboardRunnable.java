package app.fenrorel;

import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

/**
 * Runnable that hides the keyboard, shows the security error message on the given
 * {@code OtpDialogView} and then calls {@code Utils.signalError} with the activity.
 */
public final class SecurityErrorKeyboardRunnable implements Runnable {

    public final ConfigurazioneFingerprintFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    public SecurityErrorKeyboardRunnable(final ConfigurazioneFingerprintFragment fragment,
            final OtpDialogView dialog, final Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }

    @Override
    public void run() {
        // Order: hide the keyboard, show the message, then signal. A non-ValidationException error
        // throws ClassCastException after the keyboard is already hidden.
        fragment.hideKeyboard();
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);
        Utils.signalError(fragment.getActivity());
    }
}
