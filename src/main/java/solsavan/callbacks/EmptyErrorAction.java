/*
 * Rx error callback that accepts a Throwable and takes no further action, exposed as one shared
 * stateless instance.
 */
package solsavan.callbacks;

import rx.functions.Action1;

public final class EmptyErrorAction implements Action1 {
    public static final EmptyErrorAction INSTANCE = new EmptyErrorAction();

    @Override
    public final void call(Object object) {
        // The cast throws ClassCastException if anything other than a Throwable arrives.
        Throwable throwable = (Throwable) object;
    }
}
