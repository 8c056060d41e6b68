/*
 * Remote call that pushes a mock Location to the state's service provider and completes the task
 * with null as soon as that call returns.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;
import app.codec.location.LocationClientState;

public final class SetMockLocationCall implements RemoteCall {
    public final Location location;
    public SetMockLocationCall(

            Location location) {
        this.location = location;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        Location mockLocation = this.location;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        LocationClientState state = locationClient.state;
        // Called with the provider's zza field before the provider's zza() is used to set the
        // location; keep this order.
        zzi.zzp(((zzh) state.serviceProvider).zza);
        ((zzh) state.serviceProvider).zza().setMockLocation(mockLocation);
        // setResult throws IllegalStateException if the task has already completed.
        source.setResult(null);
    }
}
