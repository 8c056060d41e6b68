/*
 * Deferred action for the conti list screen that opens the session-expired dialog on the held
 * activity, using the error's message and retryable flag.
 */
package app.jalvelix.presenter.contodeposito.list;

import androidx.fragment.app.FragmentActivity;

import app.core.util.DialogUtils;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class OpenContiListRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException error;

    public OpenContiListRunnable(FragmentActivity activity, ValidationException error) {

        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The cast requires a BaseActivity; any other FragmentActivity makes run throw
        // ClassCastException.
        DialogUtils.showSessionExpired((BaseActivity)activity, error.message, error.retryable);
    }
}
