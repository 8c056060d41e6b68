/*
 * Remote call that asks the connected location service to start activity detection for a
 * PendingIntent at a given interval, then completes the task with null. The client and task arrive
 * as Object and are cast, so callers must pass a LocationClient and a TaskCompletionSource.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.ILocationService;
import app.codec.location.LocationClient;

public final class ActivityDetectionCall implements RemoteCall {
    public final long detectionIntervalMillis;
    public final PendingIntent pendingIntent;
    public ActivityDetectionCall(

            long detectionIntervalMillis,
            PendingIntent pendingIntent) {
        this.detectionIntervalMillis = detectionIntervalMillis;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        long intervalMillis = this.detectionIntervalMillis;
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        locationClient.checkConnected();
        Preconditions.checkNotNull(intent);
        boolean enabled = true;
        boolean validInterval;
        // Zero is accepted; a negative interval such as -1 makes checkArgument below throw
        // IllegalArgumentException before any service call.
        if(intervalMillis >= 0L) {
            validInterval = true;
        } else {
            validInterval = false;
        }

        Preconditions.checkArgument(validInterval, "detectionIntervalMillis must be >= 0");
        ILocationService service = (ILocationService)locationClient.getService();
        service.requestActivityDetection(intervalMillis, enabled, intent);
        // Set only after the binder call returns; a RemoteException from it propagates and leaves
        // the task untouched here.
        source.setResult(null);
    }
}
