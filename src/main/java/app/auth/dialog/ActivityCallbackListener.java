/*
 * Click handler that, on each tap, passes the stored activity to Utils.hideKeyboard and then
 * reports a null result to the SMS OTP dialog's primaryHelper callback.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import it.bps.scrigno.helpers.utils.Utils;

public final class ActivityCallbackListener implements View.OnClickListener {
    public final SmsOtpDialog callbackHolder;
    public final Activity activity;

    public ActivityCallbackListener(SmsOtpDialog callbackHolder, Activity activity) {
        this.callbackHolder = callbackHolder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Utils.hideKeyboard(this.activity);
        // With no primary callback set, a tap only makes the hideKeyboard call.
        if (this.callbackHolder.primaryHelper != null) {
            this.callbackHolder.primaryHelper.onResult(null);
        }
    }
}
