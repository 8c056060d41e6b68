/*
 * Continuation that copies a finished task's outcome into its own task source and returns that
 * source's task.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation {
    public final TaskCompletionSource source;
    public LocationTaskContinuation(

            TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = this.source;
        if(task.isSuccessful()) {
            source.trySetResult((Location)task.getResult());
        } else {
            // A canceled task is unsuccessful with a null exception, so the source is left pending
            // in that case; the trySet calls do not throw if it is already done.
            Exception exception = task.getException();
            if(exception != null) {
                source.trySetException(exception);
            }
        }

        return source.getTask();
    }
}
