package app.core;

/**
 * User Id Setter
 */
public final class UserIdSetter implements GuardedTask {
  public final String userId;

  @Override
  public final void handle() {
    // Does nothing until AntiFraudSdk.reporter is set.
    final AnalyticsTracker tracker = AntiFraudSdk.reporter;
    if (tracker != null) {
      tracker.sendEvent("user_id", userId);
    }
  }

  public UserIdSetter(String userId) {
    this.userId = userId;
  }
}
