/*
 * Reports an authentication failure on the geoblocco fragment. It hides the keyboard through the
 * fragment, shows the exception's message in the given OTP dialog, then hides the keyboard again
 * at activity level.
 */
package app.profile.callbacks;

import app.core.beneficiario.detail.ValidationException;
import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Callback for handling authentication error.
 * Shows error message and hides keyboard.
 */
public final class GeobloccoErrorTask implements Runnable {

    public final GeobloccoFragment fragment;
    public final OtpDialogView dialog;
    public final Throwable error;

    public GeobloccoErrorTask(GeobloccoFragment fragment, OtpDialogView dialog, Throwable error) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.error = error;
    }

    /**
     * error must be a ValidationException, because run casts it to read its message; any other
     * Throwable throws ClassCastException before the message is shown.
     */
    @Override
    public void run() {
        // Hide keyboard
        fragment.hideKeyboard();

        // Show error message
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) error).message);

        Utils.hideKeyboard(fragment.getActivity());
    }
}
