/*
 * Stateless singleton remote call that fetches the last location for this app's package name from
 * the state's service provider and sets it as the task result synchronously.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;
import app.codec.location.LocationClientState;

public final class ClientPackageCall implements RemoteCall {
    public static final RemoteCall INSTANCE = new ClientPackageCall();

    private ClientPackageCall() {
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        LocationClientState state = locationClient.state;
        zzi.zzp(((zzh) state.serviceProvider).zza);
        // setResult throws IllegalStateException if the task is already complete; a
        // RemoteException from getLastLocation propagates before it is reached.
        source.setResult(((zzh) state.serviceProvider).zza().getLastLocation(state.context.getPackageName()));
    }
}
