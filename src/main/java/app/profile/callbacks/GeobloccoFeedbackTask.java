/*
 * Puts the geoblocco fragment into its positive feedback state. It closes the dialog first, then
 * shows the positive panel and hides the negative one. It optionally replaces the positive text
 * and finally scrolls the scroller back to the top.
 */
package app.profile.callbacks;

import android.view.View;

import app.auth.dialog.OtpDialogView;
import it.bps.scrigno.features.profilo.GeobloccoFragment;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Dialog dismiss + feedback screen: shows the positive outcome panel with message.
 */
public final class GeobloccoFeedbackTask implements Runnable {
    public final GeobloccoFragment fragment;
    public final OtpDialogView     dialog;
    public final String            message;

    public GeobloccoFeedbackTask(GeobloccoFragment fragment, OtpDialogView dialog, String message) {
        this.fragment = fragment;
        this.dialog   = dialog;
        this.message  = message;
    }

    @Override
    public final void run() {
        GeobloccoFragment fw = fragment;
        dialog.dismiss();

        fw.mPositiveFeedbackContainer.setVisibility(View.VISIBLE);
        fw.mNegativeFeedbackContainer.setVisibility(View.GONE);
        // When Utils.isNotEmpty rejects the message, the text view keeps whatever text it already
        // had.
        if (Utils.isNotEmpty(message))
            fw.mPositiveFeedbackTv.setText(message);

        fw.mScroller.smoothScrollTo(0, 0);
    }
}
