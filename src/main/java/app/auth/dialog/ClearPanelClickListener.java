/*
 * Click handler that passes null to a StepsPagerAdapterNoApp's cancel callback, if one is set, and
 * then empties the adapter's OTP field.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearPanelClickListener implements View.OnClickListener {
    public final StepsPagerAdapterNoApp owner;

    public ClearPanelClickListener(StepsPagerAdapterNoApp adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // A single read keeps the null check and the call on the same reference.
            ResultCallback callback = owner.cancelCallback;
            if (callback != null) {
                callback.onResult(null);
            }
            // Runs even when no callback is set; a throwing callback skips it and leaves the text
            // in place.
            owner.otpField.setText("");
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
