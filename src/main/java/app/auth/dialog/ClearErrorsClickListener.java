/*
 * Click handler that clears the error state of an SmsOtpActionSheetDialog, with the click-tracking
 * enter and exit hooks around the call.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ClearErrorsClickListener implements View.OnClickListener {
    public final SmsOtpActionSheetDialog owner;

    public ClearErrorsClickListener(SmsOtpActionSheetDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            owner.clearErrors();
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            // The exit hook has already run, so enter and exit stay paired; the rethrow needs no
            // throws clause because the try body can only throw unchecked exceptions.
            throw t;
        }
    }
}
