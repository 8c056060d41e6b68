/*
 * Base location callback whose two hooks default to no-ops, so subclasses override only the events
 * they need.
 */
package app.location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {

    public void onLocationAvailability(@RecentlyNonNull LocationAvailability locationAvailability) {
    }

    public void onLocationResult(@RecentlyNonNull LocationResult locationResult) {
    }
}
