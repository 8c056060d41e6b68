/*
 * Pairs a FusedLocationProviderClient with a task source so that a location request can be turned
 * into a single task result; availability changes are ignored.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

// delivers the first location result to the task and then unregisters itself
public final class SingleLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final TaskCompletionSource source;

    public SingleLocationCallback(FusedLocationProviderClient client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {}

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult makes later deliveries harmless: if another result arrives before removal
        // takes effect, it is dropped rather than throwing. A result holding no location yields
        // null.
        this.source.trySetResult(locationResult.getLastLocation());
        this.client.removeLocationUpdates(this);
    }


}
