// Stand-in for the root-detection part of the RSA Mobile SDK that app.devicecheck.DeviceProfiler
// (a renamed copy of the SDK's profiler) names but the tree does not hold: the lists it checks and
// the score listener. Proprietary, not served.
package app.devicecheck;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

public class RootDetector {

    /** Packages of the common su managers. */
    public static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.topjohnwu.magisk"};

    /** Their apks when installed as system apps. */
    public static final String[] ROOT_APPS = {"Superuser.apk", "SuperSU.apk", "MagiskManager.apk"};

    /** Mount points that are read-only on a device that was not rooted. */
    public static final String[] SYSTEM_MOUNT_POINTS = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /** Folders where a su binary is put. */
    static final String[] BINARY_PATHS = {"/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/",
            "/system/bin/failsafe/", "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/su/bin/"};

    public interface RootScoreListener {
        void onRootScore(int score);
    }

    public final Context context;
    public final WeakReference<RootScoreListener> listener;
    public boolean enabled;

    public RootDetector(Context context, RootScoreListener listener) {
        this.context = context;
        this.listener = new WeakReference<>(listener);
    }

    /** True when a file with that name is in one of the binary folders. */
    public boolean hasBinary(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path + name).exists()) {
                return true;
            }
        }
        return false;
    }
}
