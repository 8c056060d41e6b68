/*
 * Remote call that, when the inherited zza() check passes, registers the holder's listener with
 * the location client under the holder's key, using a BaseFragment that wraps the task source as
 * the callback.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.zzap;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;

public final class ListenerRegistrationCall extends zzap {
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;
    public ListenerRegistrationCall(

            FusedLocationProviderClient client,
            ListenerHolder holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        if(this.zza()) {
            BaseFragment callback = new BaseFragment(source);

            try {
                ListenerHolder.ListenerKey listenerKey = this.holder.getListenerKey();
                // A null key skips registration and leaves the task uncompleted by this method.
                if(listenerKey != null) {
                    locationClient.registerListener(listenerKey, callback);
                }
            } catch (RuntimeException exception) {
                // A runtime failure during key lookup or registration fails the task instead of
                // escaping; trySetException ignores an already-completed task.
                source.trySetException(exception);
            }
        }

    }
}
