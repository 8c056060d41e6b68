/*
 * Clear action for the OTP step. On click it first passes a null result to the owner's
 * cancelCallback, if one is set, then empties the owner's OTP field, all inside the Dynatrace
 * enter/exit bracket.
 */
package app.auth.dialog;

import android.view.View;

import app.core.util.ResultCallback;

import com.dynatrace.android.callback.Callback;

public final class ClearButtonListener implements View.OnClickListener {
    public final StepsPagerAdapterApp owner;

    public ClearButtonListener(StepsPagerAdapterApp panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            ResultCallback resultCallback = owner.cancelCallback;
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            owner.otpField.setText("");
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
