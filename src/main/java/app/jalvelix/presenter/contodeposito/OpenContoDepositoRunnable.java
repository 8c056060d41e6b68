/*
 * Holds an activity and a ValidationException so that showing the session-expired dialog, with the
 * error's message and retryable flag, can run later as a Runnable.
 */
package app.jalvelix.presenter.contodeposito;

import androidx.fragment.app.FragmentActivity;

import app.core.util.DialogUtils;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class OpenContoDepositoRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException error;

    public OpenContoDepositoRunnable(FragmentActivity activity, ValidationException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The activity must be a BaseActivity at runtime; any other FragmentActivity makes this
        // cast throw ClassCastException.
        DialogUtils.showSessionExpired((BaseActivity)activity, error.message, error.retryable);
    }
}
