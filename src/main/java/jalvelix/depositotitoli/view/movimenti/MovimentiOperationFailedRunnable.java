/*
 * Runnable for the movements screen that shows the session-expired dialog, passing it the failed
 * operation's message and retryable flag.
 */
package jalvelix.depositotitoli.view.movimenti;

import androidx.fragment.app.FragmentActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class MovimentiOperationFailedRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException error;

    public MovimentiOperationFailedRunnable(FragmentActivity fragmentActivity, ValidationException validationException) {
        this.activity = fragmentActivity;
        this.error = validationException;
    }

    @Override
    public final void run() {
        // The activity must be a BaseActivity. Any other FragmentActivity makes this cast throw
        // ClassCastException when run.
        DialogUtils.showSessionExpired((BaseActivity) this.activity, this.error.message, this.error.retryable);
    }
}
