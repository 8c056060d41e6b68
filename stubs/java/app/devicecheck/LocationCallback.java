// Stand-in for the RSA Mobile SDK's location listener that app.devicecheck.DeviceProfiler hands to
// its LocationMonitor. Proprietary, not served: each fix goes to the profiler's monitor.
package app.devicecheck;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class LocationCallback implements LocationListener {
    public final DeviceProfiler profiler;

    public LocationCallback(DeviceProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationMonitor monitor = profiler.locationMonitor;
        if (monitor != null) {
            monitor.onLocation(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
