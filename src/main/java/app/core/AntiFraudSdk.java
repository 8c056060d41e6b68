package app.core;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public class AntiFraudSdk {

    public static MonitorAgent reporter;
    public static Marker options;

    public static AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Starts the init thread at most once, and only after reporter is non-null. If the thread
     * fails to start, started is reset so a later call can retry.
     */
    public synchronized static void start() {
        if (reporter == null) {
            return;
        }

        if (started.get()) {
            return;
        }

        started.set(true);

        try {
            new Thread(InitRunnable.INSTANCE).start();
        } catch (final Exception e) {
            started.set(false);
        }
    }

    public synchronized static void init(final Application application,
                                         final String apikey, final String appId,
                                         final boolean checkSSLPins,
                                         final boolean setTrafficDistribution,
                                         final boolean proxyTest, final boolean rootDetection,
                                         final boolean runtimePermissionRequest) {
        // All arguments go to AppInitializer, which runs through CallGuard.reportError.
        CallGuard.reportError(new AppInitializer(application, apikey, appId, checkSSLPins,
                setTrafficDistribution, proxyTest, rootDetection, runtimePermissionRequest));
    }


}
