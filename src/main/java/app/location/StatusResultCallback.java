/*
 * Status callback stub that turns the service's Status into the task outcome: success sets a null
 * result, failure sets an ApiException built from the status.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.common.api.internal.status.StatusCallbackStub;

public final class StatusResultCallback extends StatusCallbackStub {
    public final TaskCompletionSource source;
    public StatusResultCallback(

TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.source);
    }
}
