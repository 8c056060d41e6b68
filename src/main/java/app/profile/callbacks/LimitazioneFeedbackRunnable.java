/*
 * Runnable that closes the OTP dialog and shows a negative outcome on the
 * LimitazioneOperativitaFragment. It hides the positive container, shows the negative one with the
 * given message, and scrolls back to the top.
 */
package app.profile.callbacks;

import android.view.View;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;

public final class LimitazioneFeedbackRunnable implements Runnable {
    public final LimitazioneOperativitaFragment fragment;
    public final OtpDialogView dialog;
    public final String message;

    public LimitazioneFeedbackRunnable(LimitazioneOperativitaFragment fragment, OtpDialogView dialog, String message) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        // GONE takes the positive container out of layout, so only the negative feedback remains
        // on screen.
        fragment.mPositiveFeedbackContainer.setVisibility(View.GONE);
        fragment.mNegativeFeedbackContainer.setVisibility(View.VISIBLE);
        fragment.mNegativeFeedbackTv.setText(message);
        // Scrolling to (0, 0) brings the feedback just shown into view.
        fragment.mScroller.smoothScrollTo(0, 0);
    }
}
