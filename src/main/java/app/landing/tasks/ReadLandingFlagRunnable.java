/*
 * A stateless task whose run only reads LandingPageActivity.DEFAULT_TAB_POSITION into a local and
 * changes nothing; the single INSTANCE is shared.
 */
package app.landing.tasks;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class ReadLandingFlagRunnable implements Runnable {
    public static final ReadLandingFlagRunnable INSTANCE = new ReadLandingFlagRunnable();

    public ReadLandingFlagRunnable() {
    }

    @Override
    public final void run() {
        int i = LandingPageActivity.DEFAULT_TAB_POSITION;
    }
}
