package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearInputClickListener2 implements View.OnClickListener {
    public final HardwareOtpDialog wizard;

    public ClearInputClickListener2(HardwareOtpDialog wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void onClick(View view) {
        HardwareOtpDialog dialog = this.wizard;
        Callback.onClick_ENTER(view);

        try {
            // clearListener is notified before otpInput is emptied, so it can still read the typed
            // code.
            ResultCallback listener = dialog.clearListener;
            if (listener != null) {
                listener.onResult(null);
            }

            dialog.otpInput.setText("");
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
