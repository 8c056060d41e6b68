/*
 * Wraps a Kotlin function as a LiveData observer, calling it with every new value and throwing
 * NullPointerException if it returns null.
 */
package app.filtro.listener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserverB implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }

    public ValueObserverB(Function1 function) {
        this.function = function;
    }
}
