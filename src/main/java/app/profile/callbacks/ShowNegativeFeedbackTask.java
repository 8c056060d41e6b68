/*
 * When run, closes the OTP dialog and switches the geoblocco fragment from the positive to the
 * negative feedback panel, showing the given message.
 */
package app.profile.callbacks;

import android.view.View;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.GeobloccoFragment;

public final class ShowNegativeFeedbackTask implements Runnable{
    public final GeobloccoFragment fragment;

    public final OtpDialogView dialog;

    public final String message;

    public ShowNegativeFeedbackTask(GeobloccoFragment fragment, OtpDialogView dialog, String message) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        fragment.mPositiveFeedbackContainer.setVisibility(View.GONE);
        fragment.mNegativeFeedbackContainer.setVisibility(View.VISIBLE);
        fragment.mNegativeFeedbackTv.setText(message);
        // Scrolls the fragment's scroller to its top-left origin, at x 0 and y 0.
        fragment.mScroller.smoothScrollTo(0, 0);
    }
}
