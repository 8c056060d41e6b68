package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class HideSuggestRunnable implements Runnable {
    public final LandingPageActivity activity;

    public HideSuggestRunnable(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the container also gives up its layout space.
        this.activity.suggestContainer.setVisibility(8);
    }
}
