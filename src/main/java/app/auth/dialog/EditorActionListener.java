/*
 * Keyboard action handler for the hardware OTP dialog. The IME Done action hides the keyboard and
 * fires the dialog's resendListener.
 */
package app.auth.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final HardwareOtpDialog wizard;

    public EditorActionListener(HardwareOtpDialog wizard) {
        this.wizard = wizard;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true for Done consumes that action. Every other action id returns false and is
        // left to the text view's default handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Same path as HardwareOtpConfirmClickListener: hide the keyboard, then fire resendListener if
            // it is set.
            Utils.hideKeyboard(wizard.activity);
            ResultCallback listener = wizard.resendListener;
            if (listener != null) {
                listener.onResult(null);
            }

            handled = true;
        }

        return handled;
    }
}
