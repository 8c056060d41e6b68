/*
 * Remote call that sends a location-request update carrying the PendingIntent and a callback
 * wrapping the task source, reaching the service through the client state's service provider
 * rather than getService.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;
import app.codec.location.LocationClientState;

public final class ActivityUpdatesCall implements RemoteCall {
    public final PendingIntent pendingIntent;
    public ActivityUpdatesCall(

            PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        // The task completes through this callback, not in this method.
        GenerateClickListener callback = new GenerateClickListener(source);
        LocationClientState state = locationClient.state;
        // Called with the provider's zza field before the provider's zza() is used on the next
        // line; keep this order.
        zzi.zzp(((zzh) state.serviceProvider).zza);
        ((zzh) state.serviceProvider).zza().updateLocationRequest(new zzbc(2, null, null, intent, null, callback));
    }
}
