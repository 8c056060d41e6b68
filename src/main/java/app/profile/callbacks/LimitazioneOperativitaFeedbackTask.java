package app.profile.callbacks;

import android.view.View;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Positive outcome of the usage limits change: closes the OTP dialog, shows the positive panel
 * (with the server's message when there is one) and scrolls back to the top.
 */
public final class LimitazioneOperativitaFeedbackTask implements Runnable {
    public final LimitazioneOperativitaFragment fragment;
    public final OtpDialogView dialog;
    public final String message;

    public LimitazioneOperativitaFeedbackTask(LimitazioneOperativitaFragment fragment, OtpDialogView dialog, String message) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        fragment.mPositiveFeedbackContainer.setVisibility(View.VISIBLE);
        fragment.mNegativeFeedbackContainer.setVisibility(View.GONE);
        if (Utils.isNotEmpty(message))
            fragment.mPositiveFeedbackTv.setText(message);
        fragment.mScroller.smoothScrollTo(0, 0);
    }
}
