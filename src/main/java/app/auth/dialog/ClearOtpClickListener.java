/*
 * Click handler that passes null to the dialog's secondaryHelper callback, if one is set, and then
 * empties the dialog's OTP field.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearOtpClickListener implements View.OnClickListener {
    public final SmsOtpActionSheetDialog owner;

    public ClearOtpClickListener(SmsOtpActionSheetDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // Read once into a local so the null check and the call use the same reference.
            ResultCallback callback = owner.secondaryHelper;
            if (callback != null) {
                callback.onResult(null);
            }
            // The field is emptied after the callback returns, and also when no callback is set;
            // if the callback throws, the field keeps its text.
            owner.otpEditText.setText("");
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
