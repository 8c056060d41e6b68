/*
 * Runnable for key-value detail screens that shows the session-expired dialog using the held
 * error's message and retryable flag.
 */
package app.jalvelix.presenter.shared;

import androidx.fragment.app.FragmentActivity;

import app.core.util.DialogUtils;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class KeyValueActionRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException error;

    public KeyValueActionRunnable(FragmentActivity activity, ValidationException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The activity passed in must be a BaseActivity, or this cast throws ClassCastException
        // when run executes.
        DialogUtils.showSessionExpired((BaseActivity) activity, error.message, error.retryable);
    }
}
