/*
 * Click handler that OtpDialog sets on its full-screen backdrop view. When the hosting activity is
 * the LandingPageActivity, it turns off that activity's strong-authentication switch, then
 * dismisses the dialog. A null dialog fails at requireNonNull before any change.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final OtpDialog dialog;

    public DismissClickListener(OtpDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            Objects.requireNonNull(dialog);
            if (activity instanceof LandingPageActivity) {
                LandingPageActivity.class.cast(activity).disableStrongAuthSwitch();
            }
            dialog.dismiss();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
