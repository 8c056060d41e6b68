/*
 * Ignores the result object and calls refresh() on the target BaseFragment, resetting all its
 * field errors and error container.
 */
package app.core.validation;

import app.core.util.ResultCallback;

public final class RecoveryRefreshCallback implements ResultCallback {
    public final BaseFragment target;

    @Override
    public final void onResult(Object str) {
        this.target.refresh();
    }

    public RecoveryRefreshCallback(BaseFragment baseFragment) {
        this.target = baseFragment;
    }
}
