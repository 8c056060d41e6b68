/*
 * Remote call that requests sleep segment updates for a PendingIntent from the location service,
 * passing a StatusResultCallback around the task source so the service's status later completes
 * the task.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.codec.location.ILocationService;
import app.codec.location.LocationClient;

public final class SleepSegmentCall implements RemoteCall {
	public final ActivityRecognitionClient activityRecognitionClient;
	public final PendingIntent pendingIntent;
	public final SleepSegmentRequest sleepSegmentRequest;

	public SleepSegmentCall(

			ActivityRecognitionClient activityRecognitionClient,
			PendingIntent pendingIntent,
			SleepSegmentRequest sleepSegmentRequest) {
		this.activityRecognitionClient = activityRecognitionClient;
		this.pendingIntent = pendingIntent;
		this.sleepSegmentRequest = sleepSegmentRequest;
	}

	@Override
	public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
		PendingIntent intent = this.pendingIntent;
		SleepSegmentRequest request = this.sleepSegmentRequest;
		LocationClient locationClient = (LocationClient)clientObject;
		TaskCompletionSource source = (TaskCompletionSource)sourceObject;
		// A successful status completes the task with null and a failed one with an ApiException,
		// via StatusResultCallback.
		StatusResultCallback callback = new StatusResultCallback(source);
		// No connection check or null checks run here; the intent and request reach the service as
		// stored.
		ILocationService service = (ILocationService)locationClient.getService();
		service.requestSleepSegmentUpdates(intent, request, callback);
	}

}
