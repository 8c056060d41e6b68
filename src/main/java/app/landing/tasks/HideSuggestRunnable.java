package app.landing.tasks;

import android.view.View;
import it.bps.scrigno.features.landing.LandingPageActivity;

public final class HideSuggestRunnable implements Runnable {
    public final LandingPageActivity activity;

    public HideSuggestRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        // GONE, so the container also gives up its layout space.
        this.activity.suggestContainer.setVisibility(View.GONE);
    }
}
