/*
 * Remote call that asks the connected location service to stop activity transition updates for a
 * PendingIntent, completing the task later through a StatusCallback around a zzj holder made from
 * the task source.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.zzj;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.ILocationService;
import app.codec.location.LocationClient;

public final class RemoveActivityTransitionCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    public RemoveActivityTransitionCall(

            PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        zzj resultHolder = new zzj(source);
        locationClient.checkConnected();
        // Only the holder is checked here; the intent is not checked in this method and is passed
        // to the service as stored.
        Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
        StatusCallback callback = new StatusCallback(resultHolder);
        ILocationService service = (ILocationService)locationClient.getService();
        // Nothing here sets the task; it completes only when the service invokes the callback.
        service.removeActivityTransitionUpdates(intent, callback);
    }
}
