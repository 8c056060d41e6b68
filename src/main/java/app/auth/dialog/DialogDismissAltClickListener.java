/*
 * Click handler that closes an OtpWizardDialog. When the stored activity is a LandingPageActivity,
 * it first calls onDialogDismissed so the landing page can react before the dialog goes away.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class DialogDismissAltClickListener implements View.OnClickListener {
    public final OtpWizardDialog dialog;
    public final Activity activity;

    public DialogDismissAltClickListener(OtpWizardDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);

        try {
            // For any other activity type this step is skipped and only the dismissal happens.
            if (this.activity instanceof LandingPageActivity) {
                LandingPageActivity.class.cast(this.activity).onDialogDismissed();
            }
            this.dialog.dismiss();
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
