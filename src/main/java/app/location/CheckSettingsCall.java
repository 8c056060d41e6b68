/*
 * Remote call that forwards a location settings request to the client, wrapping the task source in
 * a zzbt so the outcome reaches the task later; it makes no connection check of its own and passes
 * null as the last argument.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzbt;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;

public final class CheckSettingsCall implements RemoteCall {
    public final LocationSettingsRequest settingsRequest;
    public CheckSettingsCall(

            LocationSettingsRequest settingsRequest) {
        this.settingsRequest = settingsRequest;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        LocationSettingsRequest request = this.settingsRequest;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        locationClient.checkLocationSettings(request, new zzbt(source), null);
    }
}
