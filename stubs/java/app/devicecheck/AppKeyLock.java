// Stand-in for the RSA Mobile SDK class whose lock app.devicecheck.DeviceProfiler holds while it
// creates the application key. Proprietary, not served.
package app.devicecheck;

public final class AppKeyLock {
    private AppKeyLock() {
    }
}
