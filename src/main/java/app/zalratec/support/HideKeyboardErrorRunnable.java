/*
 * When run, it hides the keyboard through the fragment, shows the ValidationException message as a
 * security error on the given OTP dialog, and then hides the soft keyboard again through Utils
 * with the fragment's activity.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;

/**
 * Hides the keyboard and shows the security error of the exception on the dialog.
 */
public final class HideKeyboardErrorRunnable implements Runnable {

    public final ZalraTecFragment fragment;
    public final OtpDialogView OtpDialog;
    public final Throwable t;

    @Override
    public final void run() {
        fragment.hideKeyboard();
        // t must be a ValidationException; any other Throwable makes this cast throw when run.
        fragment.showErrorMessageSecurity(OtpDialog, ((ValidationException) t).message);
        Utils.hideSoftKeyboard(fragment.getActivity());
    }

    public HideKeyboardErrorRunnable(ZalraTecFragment fragment, OtpDialogView OtpDialog, Throwable t) {
        this.fragment = fragment;
        this.OtpDialog = OtpDialog;
        this.t = t;
    }


}
