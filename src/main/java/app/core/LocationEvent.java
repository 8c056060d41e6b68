package app.core;

/**
 * Tells the anti-fraud SDK which screen is shown (BaseDialogFragment.onCreate/onResume). Does
 * nothing until AntiFraudSdk.reporter is set.
 */
public final class LocationEvent implements GuardedTask {
    public final String screenName;

    public LocationEvent(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public final void handle() {
        final AnalyticsTracker tracker = AntiFraudSdk.reporter;
        if (tracker != null) {
            tracker.sendEvent("screen", screenName);
        }
    }
}
