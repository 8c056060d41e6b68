/*
 * Remote call that registers an activity transition request with the location service for a
 * PendingIntent. It does not set the result itself: the task source is wrapped in a zzj holder and
 * then in a StatusCallback, which is handed to the binder call so the service's reply completes
 * the task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.zzj;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.ILocationService;
import app.codec.location.LocationClient;

public final class ActivityTransitionCall implements RemoteCall {
    public final ActivityTransitionRequest transitionRequest;
    public final PendingIntent pendingIntent;
    public ActivityTransitionCall(

            ActivityTransitionRequest transitionRequest,
            PendingIntent pendingIntent) {
        this.transitionRequest = transitionRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        ActivityTransitionRequest request = this.transitionRequest;
        PendingIntent intent = this.pendingIntent;
        LocationClient locationClient = (LocationClient)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        // Built before the checks so it can be validated and wrapped; it is never null here, so
        // the third check below cannot fail.
        zzj resultHolder = new zzj(source);
        locationClient.checkConnected();
        // A null request or intent throws NullPointerException with the given message, and no
        // service call is made.
        Preconditions.checkNotNull(request, "activityTransitionRequest must be specified.");
        Preconditions.checkNotNull(intent, "PendingIntent must be specified.");
        Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
        StatusCallback callback = new StatusCallback(resultHolder);
        ILocationService service = (ILocationService)locationClient.getService();
        service.requestActivityTransitionUpdates(request, intent, callback);
    }
}
