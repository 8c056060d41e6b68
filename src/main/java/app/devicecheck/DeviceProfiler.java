/*
 * Builds a device risk profile. Construction runs integrity checks and, depending on mode, also
 * gathers hardware, locale, network, telephony and location data into one shared DeviceData.
 * buildRequestJson later turns that DeviceData into a JSON request string. The constructor drives
 * collection in a fixed order: mode 0 runs only checkIntegrity, mode 1 adds collectDeviceInfo, and
 * mode 2 also starts a LocationMonitor and reads Wi-Fi and cell details. The root detector reports
 * its bit score back through onRootScore, which adds it to the DeviceData compromised counter.
 * reset releases the location monitor and SafetyNet checker and drops the DeviceData, after which
 * buildRequestJson throws.
 */
package app.devicecheck;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.rsa.mobilesdk.sdk.AdvertisementTask;
import com.rsa.mobilesdk.sdk.RootedDeviceCheckerSafetyNet;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Implements the detector's listener so the score computed in checkIntegrity lands in this
 * instance's DeviceData; the constructor passes this instance to the RootDetector, which holds it
 * through a WeakReference.
 */
public class DeviceProfiler implements RootDetector.RootScoreListener {
    /**
     * Uppercase hex alphabet indexed by a nibble value 0 to 15, filled in the static initializer
     * and read by toHex.
     */
    public static final char[] HEX_DIGITS;
    public Context context;
    /**
     * Shared record that every collection step writes into and buildRequestJson reads; it is null
     * after reset.
     */
    public DeviceData deviceData;
    /**
     * Replaced with a fresh SignalHistory in the constructor and again in checkIntegrity; its bits
     * become the Emulator value.
     */
    public SignalHistory history;
    public LocationMonitor locationMonitor;
    /**
     * Selects how much is collected at construction: 0, 1 and 2 each add work to the one before,
     * and any other value only sets up fields and the root detector.
     */
    public final int mode;
    public RootDetector rootDetector;
    public RootedDeviceCheckerSafetyNet safetyNetChecker;
    public final TelephonyManager telephonyManager;
    /**
     * When true, SafetyNet is attempted and both bit scores gain a trailing zero bit.
     */
    public final boolean safetyNetEnabled;
    public final String appId;
    public final String screenSize;
    /**
     * When true, a non-empty line number is stored as a SHA-256 hex digest instead of the raw
     * number.
     */
    public final boolean hashPhoneNumber;
    /**
     * Location intervals in minutes and expiry in days, converted to milliseconds for the
     * LocationMonitor in mode 2.
     */
    public final int gpsIntervalMinutes;
    public final int networkIntervalMinutes;
    public final int fallbackIntervalMinutes;
    public final int locationExpiryDays;
    /**
     * Handed to the LocationMonitor unchanged.
     */
    public final int locationAccuracy;

    /**
     * Caller settings. The constructor copies mode, the SafetyNet flag, appId, phone hashing,
     * screen size and the location timing values into final fields, and copies rootCheckEnabled
     * onto the RootDetector.
     */
    public static class Options {
        public int mode = 0;
        public boolean debugLogging = false;
        public boolean rootCheckEnabled = false;
        public boolean strictMode = false;
        public boolean compromiseWarning = false;
        public String proxyHost;
        public String userAgent;
        public int timeoutSeconds;
        public int retryLimit;
        public int retryCount;
        public String applicationKey;
        public boolean safetyNetEnabled;
        public String appId;
        public boolean hashPhoneNumber;
        public String screenSize;
        public int gpsIntervalMinutes;
        public int networkIntervalMinutes;
        public int fallbackIntervalMinutes;
        public int locationExpiryDays;
        public int locationAccuracy;
    }

    static {
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    }

    /**
     * Builds the profiler and collects data at once, so construction can block on package lookups,
     * spawned shell commands and system services. reset runs first while every field still holds
     * its default. The telephony manager, DeviceData and RootDetector are created before the
     * switch because every mode reads them.
     */
    public DeviceProfiler(Context context, Options options, LocationCallback locationCallback) {
        reset();
        this.context = context;
        this.mode = options.mode;
        this.history = new SignalHistory();
        this.safetyNetEnabled = options.safetyNetEnabled;
        this.appId = options.appId;
        this.hashPhoneNumber = options.hashPhoneNumber;
        this.screenSize = options.screenSize;
        this.gpsIntervalMinutes = options.gpsIntervalMinutes;
        this.networkIntervalMinutes = options.networkIntervalMinutes;
        this.fallbackIntervalMinutes = options.fallbackIntervalMinutes;
        this.locationExpiryDays = options.locationExpiryDays;
        this.locationAccuracy = options.locationAccuracy;
        this.telephonyManager = (TelephonyManager) this.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.deviceData = new DeviceData(this.mode);
        this.rootDetector = new RootDetector(this.context, this);
        this.rootDetector.enabled = options.rootCheckEnabled;
        // Each case repeats the calls of the cases before it instead of falling through, so mode 2
        // does everything mode 1 does and more.
        switch (mode) {
            case 0:
                checkIntegrity();
                break;
            case 1:
                checkIntegrity();
                collectDeviceInfo();
                break;
            case 2:
                checkIntegrity();
                collectDeviceInfo();
                if (this.locationMonitor == null) {
                    this.locationMonitor = new LocationMonitor();
                }
                LocationMonitor locationMonitor = this.locationMonitor;
                Context ctx = this.context;
                long gpsInterval = (long) gpsIntervalMinutes;
                long networkInterval = (long) networkIntervalMinutes;
                long fallbackInterval = (long) fallbackIntervalMinutes;
                long expiryDays = (long) locationExpiryDays;
                DeviceData.LocationInfo locationInfo = this.deviceData.locationInfo;
                LocationCallback callback = new LocationCallback(this);
                // Location setup runs only when DeviceData holds a LocationInfo; the Wi-Fi and
                // telephony reads below run either way.
                if (locationInfo != null) {
                    // Status starts at 0 and becomes 4 when no GPS provider is obtained. It
                    // becomes 1 when both gpsDisabled and networkDisabled end up set; that check
                    // runs last, so it overrides 4.
                    locationMonitor.status = 0;
                    locationMonitor.gpsDisabled = false;
                    locationMonitor.networkDisabled = false;
                    locationMonitor.context = ctx;
                    locationMonitor.locationInfo = locationInfo;
                    locationMonitor.listener = callback;
                    LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                    locationMonitor.locationManager = locationManager;
                    // Minutes become milliseconds in long arithmetic, so large settings do not
                    // overflow int: 5 minutes gives 60 * 5 * 1000 = 300000 ms.
                    locationMonitor.gpsIntervalMs = 60 * gpsInterval * 1000;
                    locationMonitor.networkIntervalMs = 60 * networkInterval * 1000;
                    locationMonitor.fallbackIntervalMs = 60 * fallbackInterval * 1000;
                    // Days become milliseconds: 2 days gives 3600 * 24 * 2 * 1000 = 172800000 ms,
                    // with expiryDays being long keeping the product in long range.
                    locationMonitor.expiryMs = 3600 * 24 * expiryDays * 1000;
                    locationMonitor.accuracy = this.locationAccuracy;
                    // A SecurityException here means location permission is missing; GPS is then
                    // marked disabled instead of failing construction.
                    try {
                        locationMonitor.gpsProvider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                    } catch (SecurityException e) {
                        locationMonitor.gpsDisabled = true;
                    }
                    if (locationMonitor.gpsProvider != null) {
                        if (!locationMonitor.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationMonitor.gpsDisabled = true;
                        }
                        try {
                            // Feeds the last known GPS fix to onLocation before live updates
                            // start.
                            locationMonitor.onLocation(locationMonitor.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        } catch (SecurityException e) {
                            locationMonitor.gpsDisabled = true;
                        }
                    } else {
                        locationMonitor.status = 4;
                    }
                    // The network provider is probed inside one try, so a refused permission at
                    // any of these calls marks it disabled and skips its cached fix.
                    try {
                        locationMonitor.networkProvider = locationMonitor.locationManager.getProvider(LocationManager.NETWORK_PROVIDER);
                        if (!locationMonitor.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationMonitor.networkDisabled = true;
                        }
                        locationMonitor.onLocation(locationMonitor.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                    } catch (SecurityException e) {
                        locationMonitor.networkDisabled = true;
                    }
                    if (locationMonitor.gpsDisabled && locationMonitor.networkDisabled) {
                        locationMonitor.status = 1;
                    }
                    // Updates start only after both providers are probed and the status is
                    // settled; scheduleNextUpdate then arms the next scheduled update.
                    locationMonitor.startUpdates();
                    locationMonitor.scheduleNextUpdate();
                }
                DeviceData.WifiNetworkInfo wifiInfo = this.deviceData.wifiInfo;
                try {
                    WifiInfo connectionInfo = ((WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    if (!(connectionInfo == null || wifiInfo == null)) {
                        wifiInfo.update(connectionInfo);
                    }
                    wifiInfo.toString();
                } catch (SecurityException e) {
                    if (wifiInfo != null) {
                        wifiInfo.bssid = null;
                        wifiInfo.signalStrength = -1;
                        wifiInfo.ssid = null;
                        wifiInfo.bssid = null;
                        wifiInfo.signalStrength = 0;
                        wifiInfo.ssid = null;
                    }
                    e.toString();
                }
                String mcc;
                try {
                    // The operator string is the MCC followed by the MNC: for "310260" the MCC is
                    // "310", and the MNC block below takes "260".
                    String networkOperator = this.telephonyManager.getNetworkOperator();
                    // Fewer than three characters means no usable operator, so the configuration's
                    // MCC is used instead; 0 there means unset and yields null.
                    if (networkOperator == null || networkOperator.length() < 3) {
                        int configMcc = this.context.getResources().getConfiguration().mcc;
                        if (configMcc != 0) {
                            mcc = Integer.toString(configMcc);
                        } else {
                            mcc = null;
                        }
                    } else {
                        mcc = networkOperator.substring(0, 3);
                    }
                } catch (SecurityException e) {
                    e.toString();
                    mcc = null;
                }
                this.deviceData.mcc = mcc;
                String mnc;
                try {
                    // The operator is fetched again rather than reused. A string of exactly three
                    // characters gives an empty MNC.
                    String networkOperator = this.telephonyManager.getNetworkOperator();
                    if (networkOperator == null || networkOperator.length() < 3) {
                        int configMnc = this.context.getResources().getConfiguration().mnc;
                        if (configMnc != 0) {
                            mnc = Integer.toString(configMnc);
                        } else {
                            mnc = null;
                        }
                    } else {
                        mnc = networkOperator.substring(3);
                    }
                } catch (SecurityException e) {
                    e.toString();
                    mnc = null;
                }
                this.deviceData.mnc = mnc;
                String cellTowerId;
                try {
                    // GSM cells report the cell ID and CDMA cells the base station ID; any other
                    // or null location leaves the tower ID null.
                    CellLocation cellLocation = this.telephonyManager.getCellLocation();
                    if (cellLocation instanceof GsmCellLocation) {
                        cellTowerId = Integer.toString(((GsmCellLocation) cellLocation).getCid());
                    } else if (cellLocation instanceof CdmaCellLocation) {
                        cellTowerId = Integer.toString(((CdmaCellLocation) cellLocation).getBaseStationId());
                    } else {
                        cellTowerId = null;
                    }
                } catch (SecurityException e) {
                    e.toString();
                    cellTowerId = null;
                }
                this.deviceData.cellTowerId = cellTowerId;
                String lac;
                try {
                    CellLocation cellLocation = this.telephonyManager.getCellLocation();
                    // Only GSM locations give a location area code; CDMA and other cells give
                    // null.
                    if (cellLocation instanceof GsmCellLocation) {
                        lac = Integer.toString(((GsmCellLocation) cellLocation).getLac());
                    } else {
                        lac = null;
                    }
                } catch (SecurityException e) {
                    e.toString();
                    lac = null;
                }
                this.deviceData.locationAreaCode = lac;
                return;
        }
    }

    /**
     * Computes a three-bit root score and reports it to the detector's listener. The three bits
     * are an installed root package, a root app under /system/app, and a compromised flag. The
     * method then starts SafetyNet and an AdvertisementTask and fills the device ID, SIM ID, phone
     * number, application key and Emulator fields. It runs the mount and which commands, so it can
     * take noticeable time.
     */
    public final void checkIntegrity() {
        RootDetector detector = this.rootDetector;
        Boolean[] indicators = new Boolean[3];
        boolean hasRootPackage = false;
        PackageManager packageManager = detector.context.getPackageManager();
        // Every listed package is probed, even after a hit; a NameNotFoundException only means
        // that package is absent.
        for (String packageName : RootDetector.ROOT_PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                hasRootPackage = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        indicators[0] = hasRootPackage;
        boolean hasRootApp = false;
        try {
            Iterator<String> it = Arrays.asList(RootDetector.ROOT_APPS).iterator();
            while (it.hasNext()) {
                // Unlike the package loop, this one stops at the first file found under
                // /system/app.
                if (new File("/system/app/" + it.next()).exists()) {
                    hasRootApp = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        indicators[1] = hasRootApp;
        boolean compromised;
        // The compromised flag is set by the first test that fires, in this order: an su or magisk
        // binary, a read-write system mount, a path printed by which su, then hooking frames on
        // the stack. Each later test runs only if the earlier ones found nothing.
        if (!detector.hasBinary("su") && !detector.hasBinary("magisk")) {
            String[] mountLines = null;
            Process mountProcess = null;
            try {
                mountProcess = Runtime.getRuntime().exec("mount");
                InputStream inputStream = mountProcess.getInputStream();
                if (inputStream != null) {
                    try (Scanner scanner = new Scanner(inputStream)) {
                        // The \A delimiter makes the whole output one token. Empty output throws
                        // NoSuchElementException, which is caught and leaves mountLines null, so
                        // no mount is judged writable.
                        mountLines = scanner.useDelimiter("\\A").next().split("\n");
                    }
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
            } finally {
                if (mountProcess != null) {
                    // The child process is destroyed on every path, including failures.
                    mountProcess.destroy();
                }
            }
            // A system mount point mounted read-write counts as compromised
            boolean writableSystemMount = false;
            if (mountLines != null) {
                for (String line : mountLines) {
                    // Fields are split on single spaces, with the mount point at index 1 and the
                    // options at index 3. For example, "/dev/block/dm-0 /system ext4 rw,seclabel 0
                    // 0" gives /system with options rw,seclabel, which sets the flag when /system
                    // is listed.
                    String[] parts = line.split(" ");
                    if (parts.length >= 4) {
                        String mountPoint = parts[1];
                        String mountOptions = parts[3];
                        for (String systemMountPoint : RootDetector.SYSTEM_MOUNT_POINTS) {
                            if (mountPoint.equalsIgnoreCase(systemMountPoint)) {
                                for (String option : mountOptions.split(",")) {
                                    if (option.equalsIgnoreCase("rw")) {
                                        writableSystemMount = true;
                                        // The break leaves only the option loop; the remaining
                                        // lines are still scanned, which cannot unset the flag.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!writableSystemMount) {
                Process process = null;
                String suPath = null;
                try {
                    // Any output line from which counts as finding su. Any failure to run it
                    // leaves suPath null and moves on to the stack check.
                    process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                    suPath = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
                } catch (Throwable t) {
                }
                if (process != null) {
                    process.destroy();
                }
                if (suPath == null) {
                    // Looks for hooking frameworks in the current call stack
                    try {
                        // The exception is thrown only to capture the current call stack; its
                        // message is never read.
                        throw new Exception("rfsrai");
                    } catch (Exception e) {
                        boolean hooked = false;
                        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                            String className = stackTraceElement.getClassName();
                            String methodName = stackTraceElement.getMethodName();
                            // A frame matches on a class-name substring plus a method-name
                            // substring for the first three patterns. Any class containing the
                            // last package name matches on its own.
                            if (className != null && className.contains("com.saurik.substrate.MS$2") && methodName.contains("invoked")
                                    || className != null && className.contains("de.robv.android.xposed.XposedBridge") && methodName.contains("main")
                                    || className != null && className.contains("de.robv.android.xposed.XposedBridge") && methodName.contains("handleHookedMethod")
                                    || className != null && className.contains("com.topjohnwu.magisk")) {
                                hooked = true;
                                break;
                            }
                        }
                        compromised = hooked;
                    }
                } else {
                    compromised = true;
                }
            } else {
                compromised = true;
            }
        } else {
            compromised = true;
        }
        indicators[2] = compromised;
        int score = 0;
        // Packs the indicators most significant first: package, app, compromised. With the package
        // absent, the app present and compromised true, the score is binary 011 = 3.
        for (int i = 0; i < 3; i++) {
            score = (score << 1) + (indicators[i].booleanValue() ? 1 : 0);
        }
        if (this.safetyNetEnabled) {
            // With SafetyNet enabled the score gains a trailing zero bit, so 3 becomes 6; the
            // SafetyNet result itself is not part of this number.
            score = (score << 1) + 0;
        }
        WeakReference<RootDetector.RootScoreListener> listenerRef = detector.listener;
        // A cleared weak reference is skipped; otherwise the score reaches the listener, which is
        // this instance's onRootScore.
        if (!(listenerRef == null || listenerRef.get() == null)) {
            detector.listener.get().onRootScore(score);
        }
        try {
            // A result of 0 means success from Google Play services. Any Throwable from this step
            // is swallowed, so it cannot abort the caller.
            if (this.safetyNetEnabled && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) == 0) {
                this.safetyNetChecker = RootedDeviceCheckerSafetyNet.getInstance(this.context, this.appId, this.deviceData);
                this.safetyNetChecker.callSafetyNetApi();
            }
        } catch (Throwable t) {
        }
        // Starts an AdvertisementTask with the shared DeviceData; buildRequestJson later reads
        // advertiserId from that same object.
        new AdvertisementTask(this.context, this.deviceData).execute(new Void[0]);
        // The history is replaced again here, so the Emulator bits below are read from this new
        // object.
        this.history = new SignalHistory();
        this.deviceData.timestamp = new Date();
        String deviceId;
        try {
            // The device ID is read only when READ_PHONE_STATE is granted; a SecurityException
            // still falls back to null.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                deviceId = this.telephonyManager.getDeviceId();
            } else {
                deviceId = null;
            }
        } catch (SecurityException e) {
            e.toString();
            deviceId = null;
        }
        this.deviceData.hardwareId = deviceId;
        String subscriberId;
        try {
            // The subscriber ID has no permission check beforehand, so a refusal shows up only as
            // the caught SecurityException.
            subscriberId = this.telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            e.toString();
            subscriberId = null;
        }
        this.deviceData.simId = subscriberId;
        String phoneNumber;
        try {
            phoneNumber = this.telephonyManager.getLine1Number();
            // Only a non-empty number with hashing on is digested. The 32-byte SHA-256 result
            // becomes 64 uppercase hex characters through toHex, while null or empty numbers pass
            // through unchanged.
            if (!(phoneNumber == null || phoneNumber.equals("") || !this.hashPhoneNumber)) {
                try {
                    phoneNumber = toHex(MessageDigest.getInstance("SHA-256").digest(phoneNumber.getBytes(StandardCharsets.UTF_8)));
                } catch (NoSuchAlgorithmException e) {
                    phoneNumber = null;
                }
            }
        } catch (SecurityException e) {
            e.toString();
            phoneNumber = null;
        }
        this.deviceData.phoneNumber = phoneNumber;
        Context ctx = this.context;
        String appKey;
        // Locking on a shared class object keeps concurrent profilers from generating and storing
        // different keys at the same time.
        synchronized (AppKeyLock.class) {
            if (ctx != null) {
                SharedPreferences sharedPreferences = ctx.getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);
                // If the preferences are unavailable, this non-empty default becomes the key
                // without being stored.
                String storedKey = "INVALID";
                if (sharedPreferences != null) {
                    storedKey = sharedPreferences.getString("com.rsa.mobilesdk.app_key", null);
                }
                if (TextUtils.isEmpty(storedKey)) {
                    byte[] keyBytes = new byte[16];
                    DecimalFormat decimalFormat = NumberFormats.decimalFormat;
                    boolean generated;
                    try {
                        // The 16 random bytes become 32 hex characters. Each byte below 16 gets a
                        // leading zero, so 0x0A becomes "0A" after upper-casing.
                        SecureRandom.getInstance("SHA1PRNG").nextBytes(keyBytes);
                        generated = true;
                    } catch (NoSuchAlgorithmException e) {
                        generated = false;
                    }
                    // If the generator is unavailable, "INVALID" is stored as the key, and later
                    // runs reuse it because it is not empty.
                    if (!generated) {
                        appKey = "INVALID";
                    } else {
                        StringBuffer stringBuffer = new StringBuffer(32);
                        for (int i = 0; i < 16; i++) {
                            int value = keyBytes[i] & 255;
                            if (value < 16) {
                                stringBuffer.append('0');
                            }
                            stringBuffer.append(Integer.toHexString(value));
                        }
                        appKey = stringBuffer.toString().toUpperCase();
                    }
                    SharedPreferences sharedPreferences2 = ctx.getSharedPreferences("rsa_application_key_prefs", Context.MODE_PRIVATE);
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit = sharedPreferences2.edit();
                        edit.putString("com.rsa.mobilesdk.app_key", appKey);
                        edit.apply();
                    }
                } else {
                    appKey = storedKey;
                }
            } else {
                // Without a context, no key is read or created.
                appKey = null;
            }
        }
        this.deviceData.appKey = appKey;
        DeviceData data = this.deviceData;
        SignalHistory signalHistory = this.history;
        Boolean safetyNet = this.safetyNetEnabled;
        int bits = 0;
        Iterator<Boolean> iterator = signalHistory.bits.iterator();
        while (iterator.hasNext()) {
            // Uses the same most-significant-first packing as the root score, over the history's
            // bits in iteration order, with the same trailing zero when SafetyNet is enabled.
            bits = (bits << 1) + (iterator.next().booleanValue() ? 1 : 0);
        }
        if (safetyNet.booleanValue()) {
            bits = (bits << 1) + 0;
        }
        data.emulatorInfo = bits;
    }

    /**
     * Fills the model, device name, OS name and SDK level, screen size, language, Wi-Fi MAC
     * address and Android ID into DeviceData. The guarded lookups leave their field null when
     * refused, and multitaskingSupported is always set to true here.
     */
    public final void collectDeviceInfo() {
        DeviceData data = this.deviceData;
        data.deviceModel = Build.MODEL;
        data.multitaskingSupported = true;
        String deviceName = null;
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                deviceName = defaultAdapter.getName();
            }
        } catch (SecurityException e) {
        }
        // The Bluetooth name is preferred. Build.DEVICE is used only when it differs from the
        // model, since otherwise DeviceName would repeat DeviceModel.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.DEVICE;
            if (deviceName.equals(Build.MODEL)) {
                deviceName = null;
            }
        }
        data.deviceName = deviceName;
        data.deviceSystemName = "Android";
        // Stores the API level as a string, for example "30", not the release name.
        data.deviceSystemVersion = new StringBuilder("").append(Build.VERSION.SDK_INT).toString();
        data.screenSize = this.screenSize;
        String language;
        try {
            language = Locale.getDefault().getLanguage().toLowerCase();
            // Maps the legacy ISO 639 codes Java may report to current ones: iw to he, in to id,
            // ji to yi.
            if (language.equals("iw")) {
                language = "he";
            } else if (language.equals("in")) {
                language = "id";
            } else if (language.equals("ji")) {
                language = "yi";
            }
        } catch (SecurityException e) {
            e.toString();
            language = null;
        }
        data.language = language;
        String wifiMac = null;
        try {
            String macAddress = ((WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            String interfaceMac = null;
            // A null address or the fixed 02:00:00:00:00:00 placeholder means the real address is
            // hidden, so the wlan0 interface is read directly.
            if (macAddress == null || macAddress.equals("02:00:00:00:00:00")) {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces != null) {
                    for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                        if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                            byte[] hardwareAddress = networkInterface.getHardwareAddress();
                            if (hardwareAddress == null) {
                                // A wlan0 with no hardware address yields an empty string, which
                                // still replaces the manager's value.
                                interfaceMac = "";
                                break;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (byte b : hardwareAddress) {
                                // Bytes are written without zero padding and joined by colons:
                                // {0x02, 0xAB} gives "2:ab:", and the trailing colon is removed
                                // below.
                                sb.append(Integer.toHexString(b & 255) + ":");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            interfaceMac = sb.toString();
                            break;
                        }
                    }
                }
            }
            // The interface value wins whenever one was found; otherwise the manager's address,
            // placeholder included, is kept.
            wifiMac = interfaceMac != null ? interfaceMac : macAddress;
        } catch (SocketException | SecurityException | NullPointerException e) {
            e.toString();
        }
        data.wifiMacAddress = wifiMac;
        this.deviceData.osId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    }

    /**
     * Turns DeviceData into a flat JSON object, passing each string value through data.encode,
     * adds the caller's entries from hashMap, and returns the text. Null fields are omitted. The
     * method only reads data, except that it may rewrite locationInfo.status in one case.
     */
    public String buildRequestJson(boolean includeTimestamp, HashMap<String, Object> hashMap) throws InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, NoSuchAlgorithmException, JSONException, BadPaddingException, IllegalStateException {
        DeviceData data = this.deviceData;
        // deviceData is null after reset, so this throw marks use of a released profiler.
        if (data == null) {
            throw new IllegalStateException("Mobile SDK was not initialized");
        }
        try {
            JSONObject json = new JSONObject();
            if (includeTimestamp) {
                Date timestamp = data.timestamp;
                DecimalFormat decimalFormat = NumberFormats.decimalFormat;
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                // Formats the collection time in UTC with a literal Z, regardless of the device's
                // time zone and locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                json.put("TIMESTAMP", data.encode(simpleDateFormat.format(timestamp)));
            }
            // Tracks whether a hardware ID, SIM ID or phone number was present. A caller-supplied
            // otherId can also count, and that check runs after the caller entries are added.
            boolean hasIdentifier = false;
            String hardwareId = data.hardwareId;
            if (hardwareId != null && !hardwareId.isEmpty()) {
                json.put("HardwareID", data.encode(data.hardwareId));
                hasIdentifier = true;
            }
            String simId = data.simId;
            if (simId != null && !simId.isEmpty()) {
                json.put("SIM_ID", data.encode(data.simId));
                hasIdentifier = true;
            }
            String phoneNumber = data.phoneNumber;
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                json.put("PhoneNumber", data.encode(data.phoneNumber));
                hasIdentifier = true;
            }
            String advertiserId = data.advertiserId;
            if (advertiserId != null) {
                json.put("AdvertiserId", data.encode(advertiserId));
            }
            DeviceData.LocationInfo locationInfo = data.locationInfo;
            if (locationInfo != null) {
                // A location still at status 0 with no fields set is marked 2 in DeviceData
                // itself, so the change persists into later calls.
                if (locationInfo.status == 0 && !locationInfo.hasLongitude && !locationInfo.hasLatitude && !locationInfo.hasHeading && !locationInfo.hasSpeed && !locationInfo.hasHorizontalAccuracy && !locationInfo.hasAltitude && !locationInfo.hasAltitudeAccuracy) {
                    locationInfo.status = 2;
                }
                JSONObject locationJson = new JSONObject();
                if (data.locationInfo.hasLongitude) {
                    locationJson.put("Longitude", NumberFormats.format(data.locationInfo.longitude));
                }
                if (data.locationInfo.hasLatitude) {
                    locationJson.put("Latitude", NumberFormats.format(data.locationInfo.latitude));
                }
                if (data.locationInfo.hasHorizontalAccuracy) {
                    // Accuracy, altitude and speed are rounded to whole numbers and sent as
                    // strings: 12.6 becomes "13".
                    locationJson.put("HorizontalAccuracy", "" + ((int) Math.round(data.locationInfo.horizontalAccuracy)));
                }
                if (data.locationInfo.hasAltitude) {
                    locationJson.put("Altitude", "" + ((int) Math.round(data.locationInfo.altitude)));
                }
                if (data.locationInfo.hasAltitudeAccuracy) {
                    locationJson.put("AltitudeAccuracy", "" + ((int) Math.round(data.locationInfo.altitudeAccuracy)));
                }
                StringBuilder sb = new StringBuilder();
                sb.append("");
                // The location timestamp is always sent whenever LocationInfo exists, even with no
                // other location field set.
                sb.append(data.locationInfo.timestamp);
                locationJson.put("Timestamp", data.encode(sb.toString()));
                if (data.locationInfo.hasHeading) {
                    locationJson.put("Heading", NumberFormats.format(data.locationInfo.heading));
                }
                if (data.locationInfo.hasSpeed) {
                    locationJson.put("Speed", "" + ((int) Math.round(data.locationInfo.speed)));
                }
                locationJson.put("Status", "" + data.locationInfo.status);
                JSONArray locations = new JSONArray();
                locations.put(locationJson);
                json.put("GeoLocationInfo", locations);
            }
            String deviceModel = data.deviceModel;
            if (deviceModel != null) {
                json.put("DeviceModel", data.encode(deviceModel));
            }
            int multitaskingStatus = data.multitaskingStatus;
            // The flag is sent only for status 1 or 2; any other status drops the key.
            if (multitaskingStatus == 1 || multitaskingStatus == 2) {
                json.put("MultitaskingSupported", data.multitaskingSupported);
            }
            String deviceName = data.deviceName;
            if (deviceName != null) {
                json.put("DeviceName", data.encode(deviceName));
            }
            String deviceSystemName = data.deviceSystemName;
            if (deviceSystemName != null) {
                json.put("DeviceSystemName", data.encode(deviceSystemName));
            }
            String deviceSystemVersion = data.deviceSystemVersion;
            if (deviceSystemVersion != null) {
                json.put("DeviceSystemVersion", data.encode(deviceSystemVersion));
            }
            String language = data.language;
            if (language != null) {
                json.put("Languages", data.encode(language));
            }
            String wiFiMacAddress = data.wifiMacAddress;
            if (wiFiMacAddress != null) {
                json.put("WiFiMacAddress", data.encode(wiFiMacAddress));
            }
            DeviceData.WifiNetworkInfo wifiInfo = data.wifiInfo;
            // The block runs only when wifiInfo exists and has a BSSID, a non-zero signal strength
            // or an SSID; the double negation reduces to that test.
            if (!(wifiInfo == null ? false : wifiInfo.bssid != null || wifiInfo.signalStrength != 0 || wifiInfo.ssid != null) == false) {
                JSONObject wifiJson = new JSONObject();
                String bssid = data.wifiInfo.bssid;
                if (bssid != null) {
                    wifiJson.put("BBSID", data.encode(bssid));
                }
                if (data.wifiInfo.signalStrength != 0) {
                    wifiJson.put("SignalStrength", "" + data.wifiInfo.signalStrength);
                }
                String ssid = data.wifiInfo.ssid;
                if (ssid != null) {
                    wifiJson.put("SSID", data.encode(ssid));
                }
                if (wifiJson.length() > 0) {
                    json.put("WiFiNetworksData", wifiJson);
                }
            }
            String cellTower = data.cellTowerId;
            if (cellTower != null) {
                json.put("CellTowerId", data.encode(cellTower));
            }
            String lac = data.locationAreaCode;
            if (lac != null) {
                json.put("LocationAreaCode", data.encode(lac));
            }
            String screenSize2 = data.screenSize;
            if (screenSize2 != null) {
                json.put("ScreenSize", data.encode(screenSize2));
            }
            String appKey = data.appKey;
            if (appKey != null) {
                json.put("RSA_ApplicationKey", data.encode(appKey));
            }
            String mcc = data.mcc;
            if (mcc != null) {
                json.put("MCC", data.encode(mcc));
            }
            String mnc = data.mnc;
            if (mnc != null) {
                json.put("MNC", data.encode(mnc));
            }
            String osid = data.osId;
            if (osid != null) {
                json.put("OS_ID", data.encode(osid));
            }
            // The version string, the Compromised score and the Emulator bits are written on every
            // call, with the two numbers left unencoded.
            json.put("SDK_VERSION", data.encode("3.11.0"));
            json.put("Compromised", data.compromisedIndicator);
            json.put("Emulator", data.emulatorInfo);
            if (hashMap != null) {
                for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                    // Caller entries are added last, so a caller key replaces any profile key with
                    // the same name. Only String values are encoded.
                    json.put(entry.getKey(), entry.getValue() instanceof String ? data.encode((String) entry.getValue()) : entry.getValue());
                }
                // A caller otherId counts as an identifier only if its string form is non-blank
                // after trimming.
                if (!hasIdentifier && hashMap.containsKey("otherId") && hashMap.get("otherId") != null && String.valueOf(hashMap.get("otherId")).trim().length() != 0) {
                    hasIdentifier = true;
                }
            }
            // Without any device identifier the application key stands in as otherId
            if (!hasIdentifier) {
                json.put("otherId", data.appKey);
            }
            return json.toString(0);
        } catch (JSONException e) {
            throw e;
        }
    }

    /**
     * Releases SafetyNet resources, stops the location monitor's updates and timers, clears
     * location and Wi-Fi data, and nulls the references. Every step is null-checked, so calling
     * reset again does nothing further.
     */
    public void reset() {
        RootedDeviceCheckerSafetyNet rootedDeviceCheckerSafetyNet = this.safetyNetChecker;
        if (rootedDeviceCheckerSafetyNet != null) {
            rootedDeviceCheckerSafetyNet.releaseResources();
            this.safetyNetChecker = null;
        }
        this.history = null;
        LocationMonitor monitor = this.locationMonitor;
        if (monitor != null) {
            // Updates and timers are stopped before the monitor's fields are cleared; the later
            // assignments only drop references.
            monitor.unregister();
            monitor.cancelTimers();
            monitor.clear();
            monitor.locationManager = null;
            monitor.gpsProvider = null;
            monitor.networkProvider = null;
            monitor.listener = null;
            monitor.timer = null;
            this.locationMonitor = null;
        }
        DeviceData data = this.deviceData;
        if (data != null) {
            DeviceData.LocationInfo locationInfo = data.locationInfo;
            if (locationInfo != null) {
                locationInfo.clear();
            }
            DeviceData.WifiNetworkInfo wifiNetworkInfo = data.wifiInfo;
            if (wifiNetworkInfo != null) {
                wifiNetworkInfo.bssid = null;
                wifiNetworkInfo.signalStrength = 0;
                wifiNetworkInfo.ssid = null;
            }
            this.deviceData = null;
        }
    }

    /**
     * Converts each byte to two uppercase hex characters, high nibble first, so the output is
     * twice the input length: 0x3F gives "3F". The & 255 mask turns a negative byte such as -1
     * into 255, giving "FF".
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int index = i * 2;
            char[] digits = HEX_DIGITS;
            chars[index] = digits[value >>> 4];
            chars[index + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    /**
     * Adds the score rather than assigning it, so each checkIntegrity run accumulates into
     * compromisedIndicator. After reset, deviceData is null and the score is dropped.
     */
    @Override
    public void onRootScore(int i) {
        DeviceData data = this.deviceData;
        if (data != null) {
            data.compromisedIndicator += i;
        }
    }
}
