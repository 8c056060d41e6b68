package it.popso.SCRIGNOapp.shadows;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's Filter thread, in place of Robolectric's own ShadowFilter, which runs
 * performFiltering on the main thread (where Play services' Tasks.await, which the branch finder's Places
 * autocomplete waits with, refuses to run). As on a device, performFiltering runs on a worker thread and
 * publishResults on the main thread. Registered in src/test/resources/robolectric.properties.
 */
@Implements(Filter.class)
public class ShadowFilterOnWorkerThread {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Filter");
        t.setDaemon(true);
        return t;
    });

    @RealObject
    private Filter realObject;

    @Implementation
    protected void filter(final CharSequence constraint, final Filter.FilterListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            Object results;
            try {
                results = ReflectionHelpers.callInstanceMethod(realObject, "performFiltering",
                        ClassParameter.from(CharSequence.class, constraint));
            } catch (RuntimeException e) {
                // as the platform's Filter does, a failed filtering publishes no results
                e.printStackTrace();
                results = null;
            }
            final Object published = results;
            main.post(() -> {
                try {
                    Class<?> type = Class.forName("android.widget.Filter$FilterResults");
                    Object value = published != null ? published : ReflectionHelpers.newInstance(type);
                    ReflectionHelpers.callInstanceMethod(realObject, "publishResults",
                            ClassParameter.from(CharSequence.class, constraint), ClassParameter.from(type, value));
                    if (listener != null) {
                        listener.onFilterComplete(ReflectionHelpers.getField(value, "count"));
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        });
    }
}
