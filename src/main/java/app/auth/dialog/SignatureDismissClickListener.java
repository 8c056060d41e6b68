/*
 * Click handler that closes a SignatureActionSheetDialog. When the stored activity is a
 * LandingPageActivity, it first calls onDialogDismissed, the same steps
 * DialogDismissAltClickListener takes for OtpWizardDialog.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class SignatureDismissClickListener implements View.OnClickListener {
    public final SignatureActionSheetDialog dialog;
    public final Activity activity;

    public SignatureDismissClickListener(SignatureActionSheetDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);

        try {
            if (this.activity instanceof LandingPageActivity) {
                LandingPageActivity.class.cast(this.activity).onDialogDismissed();
            }
            // The dismissal runs for every activity type, after the optional notification.
            this.dialog.dismiss();
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
