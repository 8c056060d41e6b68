// Stand-in for the RSA Mobile SDK's location monitor that app.devicecheck.DeviceProfiler sets up in
// mode 2 (it fills every field, then calls startUpdates and scheduleNextUpdate). Proprietary, not
// served: it keeps the freshest fix in the profiler's LocationInfo.
package app.devicecheck;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;

import java.util.Timer;
import java.util.TimerTask;

public class LocationMonitor {
    public int status;
    public boolean gpsDisabled;
    public boolean networkDisabled;
    public Context context;
    public DeviceData.LocationInfo locationInfo;
    public LocationCallback listener;
    public LocationManager locationManager;
    public LocationProvider gpsProvider;
    public LocationProvider networkProvider;
    public long gpsIntervalMs;
    public long networkIntervalMs;
    public long fallbackIntervalMs;
    public long expiryMs;
    public int accuracy;
    public Timer timer;

    /** Takes a fix unless it is missing, older than expiryMs, or less accurate than accuracy metres. */
    public void onLocation(Location location) {
        if (location == null || locationInfo == null) {
            return;
        }
        if (expiryMs > 0 && System.currentTimeMillis() - location.getTime() > expiryMs) {
            return;
        }
        if (accuracy > 0 && location.hasAccuracy() && location.getAccuracy() > accuracy) {
            return;
        }
        DeviceData.LocationInfo info = locationInfo;
        info.hasLongitude = true;
        info.longitude = location.getLongitude();
        info.hasLatitude = true;
        info.latitude = location.getLatitude();
        info.hasHorizontalAccuracy = location.hasAccuracy();
        info.horizontalAccuracy = location.getAccuracy();
        info.hasAltitude = location.hasAltitude();
        info.altitude = location.getAltitude();
        info.hasHeading = location.hasBearing();
        info.heading = location.getBearing();
        info.hasSpeed = location.hasSpeed();
        info.speed = location.getSpeed();
        info.timestamp = location.getTime();
        info.status = status;
    }

    /** Periodic updates from each provider that is there and allowed. */
    public void startUpdates() {
        if (gpsProvider != null && !gpsDisabled) {
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gpsIntervalMs, 0, listener);
            } catch (SecurityException e) {
                gpsDisabled = true;
            }
        }
        if (networkProvider != null && !networkDisabled) {
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, networkIntervalMs, 0, listener);
            } catch (SecurityException e) {
                networkDisabled = true;
            }
        }
    }

    /** Every fallbackIntervalMs the last known fixes are read again, for when no update arrives. */
    public void scheduleNextUpdate() {
        if (fallbackIntervalMs <= 0) {
            return;
        }
        cancelTimers();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LocationManager manager = locationManager;
                if (manager == null) {
                    return;
                }
                try {
                    onLocation(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    onLocation(manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                } catch (SecurityException | IllegalArgumentException e) {
                    status = 1;
                }
            }
        }, fallbackIntervalMs, fallbackIntervalMs);
    }

    public void unregister() {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void clear() {
        status = 0;
        if (locationInfo != null) {
            locationInfo.clear();
        }
    }
}
