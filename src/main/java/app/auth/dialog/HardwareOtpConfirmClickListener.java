/*
 * Confirm-button handler for the hardware OTP dialog. It hides the keyboard for the dialog's
 * activity, then calls resendListener with null if one is set. EditorActionListener runs the same
 * two steps for the keyboard's Done action.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class HardwareOtpConfirmClickListener implements View.OnClickListener {
    public final HardwareOtpDialog wizard;

    public HardwareOtpConfirmClickListener(HardwareOtpDialog wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            // The keyboard is hidden before the listener runs.
            Utils.hideKeyboard(wizard.activity);
            ResultCallback listener = wizard.resendListener;
            if (listener != null) {
                listener.onResult(null);
            }

        } finally {
            Callback.onClick_EXIT();
        }

    }
}
