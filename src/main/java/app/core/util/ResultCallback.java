package app.core.util;

/**
 * Functional callback interface for passing a result.
 */
@FunctionalInterface
public interface ResultCallback {

    /**
     * Invoked with a result.
     *
     * @param result the result value
     */
    void onResult(Object result);
}
