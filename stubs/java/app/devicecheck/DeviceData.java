// Stand-in for the RSA Mobile SDK's device-data holder that app.devicecheck.DeviceProfiler (a
// renamed copy of the SDK's profiler) fills and serialises. Proprietary, not served: the fields
// are the ones the profiler reads and writes.
package app.devicecheck;

import android.net.wifi.WifiInfo;

import java.util.Date;

public class DeviceData {

    public final int mode;
    public Date timestamp;
    public String hardwareId;
    public String simId;
    public String phoneNumber;
    public String advertiserId;
    public String deviceModel;
    public String deviceName;
    public String deviceSystemName;
    public String deviceSystemVersion;
    public String language;
    public String wifiMacAddress;
    public String cellTowerId;
    public String locationAreaCode;
    public String screenSize;
    public String appKey;
    public String mcc;
    public String mnc;
    public String osId;
    public boolean multitaskingSupported;
    public int multitaskingStatus;
    public int compromisedIndicator;
    public int emulatorInfo;
    public LocationInfo locationInfo;
    public WifiNetworkInfo wifiInfo;

    /** Mode 2 collects location and wifi (see DeviceProfiler), so only then are their holders made. */
    public DeviceData(int mode) {
        this.mode = mode;
        if (mode == 2) {
            this.locationInfo = new LocationInfo();
            this.wifiInfo = new WifiNetworkInfo();
        }
    }

    /**
     * Value as it goes into the request JSON. The SDK's own field encoding is not served, so the
     * value goes as it is.
     */
    public String encode(String value) {
        return value;
    }

    public static class LocationInfo {
        public int status;
        public boolean hasLongitude;
        public boolean hasLatitude;
        public boolean hasHorizontalAccuracy;
        public boolean hasAltitude;
        public boolean hasAltitudeAccuracy;
        public boolean hasHeading;
        public boolean hasSpeed;
        public double longitude;
        public double latitude;
        public double horizontalAccuracy;
        public double altitude;
        public double altitudeAccuracy;
        public double heading;
        public double speed;
        public long timestamp;

        public void clear() {
            status = 0;
            hasLongitude = hasLatitude = hasHorizontalAccuracy = hasAltitude = hasAltitudeAccuracy = hasHeading = hasSpeed = false;
            longitude = latitude = horizontalAccuracy = altitude = altitudeAccuracy = heading = speed = 0;
            timestamp = 0;
        }
    }

    public static class WifiNetworkInfo {
        public String bssid;
        public String ssid;
        public int signalStrength;

        public void update(WifiInfo info) {
            bssid = info.getBSSID();
            ssid = info.getSSID();
            signalStrength = info.getRssi();
        }

        @Override
        public String toString() {
            return "ssid=" + ssid + " bssid=" + bssid + " signal=" + signalStrength;
        }
    }
}
