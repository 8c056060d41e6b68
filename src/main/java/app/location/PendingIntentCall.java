/*
 * Remote call that asks the connected location service to stop updates tied to a PendingIntent;
 * the task completes later through a StatusCallback wrapping a zzj holder built from the task
 * source.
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

public final class PendingIntentCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    public PendingIntentCall(

            PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        zzj resultHolder = new zzj(source);
        // Connection is checked before the arguments; a null intent then throws
        // NullPointerException with the given message and no binder call is made.
        locationClient.checkConnected();
        Preconditions.checkNotNull(intent, "PendingIntent must be specified.");
        // The holder was just constructed, so this check always passes.
        Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
        StatusCallback callback = new StatusCallback(resultHolder);
        ILocationService service = (ILocationService)locationClient.getService();
        service.removePendingIntentUpdates(intent, callback);
    }
}
