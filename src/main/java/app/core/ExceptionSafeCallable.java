package app.core;

import java.util.concurrent.Callable;

/**
 * Runs a scheduled callable under CallGuard: an Exception reaches the future as itself, any other
 * failure is caught by the guard and the result is null.
 */
public final class ExceptionSafeCallable<V> implements Callable<V> {
    public final Callable<V> callable;

    public ExceptionSafeCallable(Callable<V> callable) {
        this.callable = callable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V call() throws Exception {
        return (V) CallGuard.runGuarded(Exception.class, new ActionWrapper(callable), null, null);
    }
}
