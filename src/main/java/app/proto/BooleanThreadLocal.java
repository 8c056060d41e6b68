package app.proto;

/**
 * Per-thread flag that starts false on every thread (CallGuard.reentrant).
 */
public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    @Override
    protected Boolean initialValue() {
        return Boolean.FALSE;
    }
}
