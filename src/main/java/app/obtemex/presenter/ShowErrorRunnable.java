/*
 * Runnable that shows a session-expired dialog carrying a validation error's message and retry
 * flag.
 */
package app.obtemex.presenter;

import androidx.fragment.app.FragmentActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class ShowErrorRunnable implements Runnable {

    public final FragmentActivity activity;
    public final ValidationException error;

    public ShowErrorRunnable(final FragmentActivity activity, ValidationException error) {
        this.activity = activity;
        this.error = error;
    }

    /**
     * Casts the activity to BaseActivity, so the activity must be one or this throws
     * ClassCastException.
     */
    @Override
    public void run() {
        DialogUtils.showSessionExpired((BaseActivity) activity,
                error.message,
                error.retryable);
    }
}
