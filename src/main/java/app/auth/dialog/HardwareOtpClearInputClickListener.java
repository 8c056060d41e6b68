/*
 * Click handler that calls the hardware OTP dialog's clearListener with a null result, if one is
 * set, and then empties otpInput.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class HardwareOtpClearInputClickListener implements View.OnClickListener {
    public final HardwareOtpDialog wizard;

    public HardwareOtpClearInputClickListener(HardwareOtpDialog wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            ResultCallback listener = wizard.clearListener;
            if (listener != null) {
                listener.onResult(null);
            }

            // The input is emptied after the callback, and even when no listener is registered.
            wizard.otpInput.setText("");
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
