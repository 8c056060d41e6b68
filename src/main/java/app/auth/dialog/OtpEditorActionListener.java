/*
 * Keyboard action handler for the OTP field of OtpDialog, and only IME_ACTION_DONE is handled. It
 * hides the keyboard, calls the dialog's onConfirm with null if one is set, and returns true to
 * consume the action. Every other action returns false and is left to default handling.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core.util.ResultCallback;

import it.bps.scrigno.helpers.utils.Utils;

import java.util.Objects;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final Activity activity;
    public final OtpDialog dialog;

    public OtpEditorActionListener(OtpDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        boolean z = false;
        Objects.requireNonNull(dialog);
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            z = true;
            Utils.hideKeyboard(activity);
            ResultCallback resultCallback = dialog.onConfirm;
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        }
        return z;
    }
}
