/*
 * Remote call that switches mock mode on the client state to the stored flag and then completes
 * the task with null, all synchronously within accept.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.LocationClient;
import app.codec.location.LocationClientState;

public final class MockModeCall implements RemoteCall {
    public final boolean enable;
    public MockModeCall(

            boolean enable) {
        this.enable = enable;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        boolean mockMode = this.enable;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        LocationClientState state = locationClient.state;

        state.setMockMode(mockMode);
        // Reached only if setMockMode returns normally; an exception from it propagates and the
        // task is not set.
        source.setResult(null);
    }
}
