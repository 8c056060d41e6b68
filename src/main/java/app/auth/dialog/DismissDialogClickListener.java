/*
 * Click handler that dismisses an SmsOtpActionSheetDialog; when the host activity is a
 * LandingPageActivity it first turns off that activity's strong-auth switch.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;

import java.util.Objects;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final SmsOtpActionSheetDialog dialog;
    public final Activity activity;

    public DismissDialogClickListener(SmsOtpActionSheetDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // A null dialog fails here with NullPointerException, before the activity is touched;
            // the catch still calls the exit hook.
            Objects.requireNonNull(dialog);
            // instanceof is false for null, so a null or other activity skips the switch step and
            // goes straight to dismissal.
            if (activity instanceof LandingPageActivity) {
                ((LandingPageActivity) activity).disableStrongAuthSwitch();
            }
            // Dismissal comes after the switch is disabled, so the activity is updated while the
            // dialog is still up.
            dialog.dismiss();
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
