/*
 * Click handler that dismisses the hardware OTP dialog, first telling a LandingPageActivity host
 * to disable its strong-auth switch.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final HardwareOtpDialog owner;
    public final Activity activity;

    public DialogDismissListener(HardwareOtpDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Any other activity type gets no switch update, but the dialog is still dismissed.
        if (this.activity instanceof LandingPageActivity)
            LandingPageActivity.class.cast(this.activity)
                    .disableStrongAuthSwitch();
        this.owner.dismiss();
    }
}
