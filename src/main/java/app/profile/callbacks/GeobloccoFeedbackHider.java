/*
 * Hides both the positive and the negative feedback containers of a geoblocco fragment by setting
 * them GONE, so neither takes up layout space.
 */
package app.profile.callbacks;

import android.view.View;

import it.bps.scrigno.features.profilo.GeobloccoFragment;

/**
 * Callback for hiding feedback containers in geoblocco view.
 */
public final class GeobloccoFeedbackHider implements Runnable {

    /**
     * The fragment's two container fields are read only when run executes, so they must be set by
     * then.
     */
    public final GeobloccoFragment fragment;

    public GeobloccoFeedbackHider(GeobloccoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mPositiveFeedbackContainer.setVisibility(View.GONE);
        fragment.mNegativeFeedbackContainer.setVisibility(View.GONE);
    }
}
