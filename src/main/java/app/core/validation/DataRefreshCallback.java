/*
 * Ignores the result object and calls refresh() on the target BaseFragment, resetting its field
 * errors and error container.
 */
package app.core.validation;

import app.core.util.ResultCallback;

public class DataRefreshCallback implements ResultCallback {
    public final BaseFragment target;

    public DataRefreshCallback(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public void onResult(Object obj) {
        this.target.refresh();
    }
}
