/*
 * A LiveData Observer that passes every changed value, including null, straight to a Kotlin
 * one-argument function and ignores what it returns.
 */
package app.dialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveValueObserver implements Observer<Object> {

    public final Function1 callback;

    public LiveValueObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object o) {
        callback.invoke(o);
    }
}
