/*
 * Calls refresh() on the target BaseFragment only when the watched view gains focus, so stale
 * errors disappear as editing starts; losing focus does nothing.
 */
package app.core.validation;

import android.view.View;

public final class FocusClearListener implements View.OnFocusChangeListener {
    public final BaseFragment target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.target.refresh();
        }
    }

    public FocusClearListener(BaseFragment baseFragment) {
        this.target = baseFragment;
    }
}
