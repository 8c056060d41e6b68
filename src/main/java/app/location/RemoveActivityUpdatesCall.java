/*
 * Remote call that asks the connected location service to stop activity updates for a
 * PendingIntent, then completes the task with null once the binder call returns.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.ILocationService;
import app.codec.location.LocationClient;

public final class RemoveActivityUpdatesCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    public RemoveActivityUpdatesCall(

            PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        locationClient.checkConnected();
        // A null intent throws NullPointerException here, after the connection check and before
        // any service call.
        Preconditions.checkNotNull(intent);
        ILocationService service = (ILocationService)locationClient.getService();
        service.removeActivityUpdates(intent);
        // A RemoteException from removeActivityUpdates propagates and skips this line.
        source.setResult(null);
    }
}
