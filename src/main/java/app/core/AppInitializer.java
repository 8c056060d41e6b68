package app.core;

import android.app.Application;

/**
 * The anti-fraud SDK's init, run by AntiFraudSdk.init through CallGuard.reportError: the first
 * call sets up the reporter with the app's settings and starts the checks on their own thread
 * (AntiFraudSdk.start); later calls find the reporter set and do nothing.
 */
public final class AppInitializer implements GuardedTask {
    public final Application application;
    public final String apikey;
    public final String appId;
    public final boolean checkSSLPins;
    public final boolean setTrafficDistribution;
    public final boolean proxyTest;
    public final boolean rootDetection;
    public final boolean runtimePermissionRequest;

    public AppInitializer(Application application, String apikey, String appId,
                          boolean checkSSLPins, boolean setTrafficDistribution, boolean proxyTest,
                          boolean rootDetection, boolean runtimePermissionRequest) {
        this.application = application;
        this.apikey = apikey;
        this.appId = appId;
        this.checkSSLPins = checkSSLPins;
        this.setTrafficDistribution = setTrafficDistribution;
        this.proxyTest = proxyTest;
        this.rootDetection = rootDetection;
        this.runtimePermissionRequest = runtimePermissionRequest;
    }

    @Override
    public final void handle() {
        synchronized (AntiFraudSdk.class) {
            if (AntiFraudSdk.reporter != null) {
                return;
            }
            AntiFraudSdk.reporter = new MonitorAgent(this, AntiFraudSdk.options);
        }
        AntiFraudSdk.start();
    }
}
