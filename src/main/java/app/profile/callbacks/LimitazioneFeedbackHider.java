/*
 * Hides the positive and negative feedback containers of the limitazione operativita fragment,
 * setting both to GONE so they leave no gap in the layout.
 */
package app.profile.callbacks;

import android.view.View;

import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;

/**
 * Callback for hiding feedback containers in limitazione view.
 */
public final class LimitazioneFeedbackHider implements Runnable {

    /**
     * The fragment's two container fields are read only when run executes, so they must be set by
     * then.
     */
    public final LimitazioneOperativitaFragment fragment;

    public LimitazioneFeedbackHider(LimitazioneOperativitaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPositiveFeedbackContainer.setVisibility(View.GONE);
        fragment.mNegativeFeedbackContainer.setVisibility(View.GONE);
    }
}
