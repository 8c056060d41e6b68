/*
 * Click handler that hides the keyboard for the given activity and then passes null to the
 * dialog's primaryHelper callback, if present. The dialog reference must be non-null:
 * requireNonNull throws before the keyboard is touched, and the finally block still reports the
 * click's end.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.Objects;

public final class SmsOtpSheetConfirmClickListener implements View.OnClickListener {

    @Override  // android.view.View$OnClickListener
    public final void onClick(View imageView1) {

        Callback.onClick_ENTER(imageView1);
        try {
            Objects.requireNonNull(controller);
            Utils.hideKeyboard(activity);
            // primaryHelper is read at click time rather than at construction, so a helper
            // assigned to the dialog later is still used.
            ResultCallback resultCallback = controller.primaryHelper;
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    public SmsOtpSheetConfirmClickListener(SmsOtpActionSheetDialog controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }
    public final SmsOtpActionSheetDialog controller;
    public final Activity activity;


}
