// Stand-in for the anti-fraud (Cleafy) SDK's agent that app.core.AppInitializer sets up (the SDK is
// proprietary, not served). It keeps the init settings and runs the device checks the init turns
// on: root (su/magisk binaries, root-manager packages) and proxy (system proxy settings). A finding
// is sent as an event; on a clean device nothing is sent. SSL pinning, traffic distribution and
// runtime permission requests concern the SDK's own connection to its server, which is not served:
// the settings are kept as given.
package app.core;

import android.app.Application;
import android.content.pm.PackageManager;

import app.devicecheck.RootDetector;

public class MonitorAgent extends AnalyticsTracker {

    public final Application application;
    public final String baseUrl;
    public final String hostname;
    public final boolean checkSSLPins;
    public final boolean trafficDistribution;
    public final boolean proxyTest;
    public final boolean rootDetection;
    public final boolean runtimePermissionRequest;
    public final Marker options;

    public MonitorAgent(AppInitializer init, Marker options) {
        this.application = init.application;
        this.baseUrl = init.apikey;
        this.hostname = init.appId;
        this.checkSSLPins = init.checkSSLPins;
        this.trafficDistribution = init.setTrafficDistribution;
        this.proxyTest = init.proxyTest;
        this.rootDetection = init.rootDetection;
        this.runtimePermissionRequest = init.runtimePermissionRequest;
        this.options = options;
    }

    /** Runs the checks turned on at init; each finding becomes one event. */
    public void runChecks() {
        if (rootDetection) {
            final RootDetector detector = new RootDetector(application, null);
            if (detector.hasBinary("su") || detector.hasBinary("magisk")) {
                sendEvent("root_binary", "true");
            }
            final PackageManager pm = application.getPackageManager();
            for (String name : RootDetector.ROOT_PACKAGES) {
                try {
                    pm.getPackageInfo(name, 0);
                    sendEvent("root_package", name);
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
            }
        }
        if (proxyTest) {
            for (String scheme : new String[]{"http", "https"}) {
                final String host = System.getProperty(scheme + ".proxyHost");
                if (host != null && !host.isEmpty()) {
                    sendEvent(scheme + "_proxy", host + ":" + System.getProperty(scheme + ".proxyPort"));
                }
            }
        }
        enabled = true;
    }
}
