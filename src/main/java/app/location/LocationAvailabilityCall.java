/*
 * Stateless singleton remote call that asks the state's service provider to flush locations,
 * passing a GenerateClickListener around the task source so the task completes from that callback.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;
import app.codec.location.LocationClientState;

public final class LocationAvailabilityCall implements RemoteCall {
    public static final RemoteCall INSTANCE = new LocationAvailabilityCall();

private LocationAvailabilityCall() {}

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        // Nothing in this method sets the task result; only this callback does.
        GenerateClickListener callback = new GenerateClickListener(source);
        LocationClientState state = locationClient.state;
        // This call on the provider's zza field must precede the provider's zza() call below.
        zzi.zzp(((zzh) state.serviceProvider).zza);
        ((zzh) state.serviceProvider).zza().flushLocations(callback);
    }

}
