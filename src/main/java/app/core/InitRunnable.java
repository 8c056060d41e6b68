package app.core;

/**
 * Body of the SDK's init thread (AntiFraudSdk.start): runs the reporter's checks under
 * CallGuard.
 */
public final class InitRunnable implements Runnable {
    public static final InitRunnable INSTANCE = new InitRunnable();

    private InitRunnable() {
    }

    @Override
    public final void run() {
        final MonitorAgent agent = AntiFraudSdk.reporter;
        if (agent != null) {
            CallGuard.reportError(agent::runChecks);
        }
    }
}
