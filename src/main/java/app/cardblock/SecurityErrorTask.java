/*
 * Shows a security error on the OTP dialog when run. It hides the keyboard, passes the
 * ValidationException's message to showErrorMessageSicurezza, then calls Utils.onErrorShown for
 * the host activity.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

public final class SecurityErrorTask implements Runnable {
    public final BloccaHelpFragment fragment;
    public final OtpDialogView data;
    public final Throwable error;

    public SecurityErrorTask(BloccaHelpFragment fragment, OtpDialogView data, Throwable error) {
        this.fragment = fragment;
        this.data = data;
        this.error = error;
    }

    @Override
    public final void run() {
        fragment.hideKeyboard();
        // error must be a ValidationException, or the cast throws after the keyboard is hidden but
        // before any message appears.
        fragment.showErrorMessageSicurezza(data, ((ValidationException) error).message);
        Utils.onErrorShown(fragment.getActivity());
    }
}
