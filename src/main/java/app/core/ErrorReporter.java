package app.core;

import app.proto.ThrowingMapper;

/**
 * Lets CallGuard.runGuarded run a GuardedTask: the input is ignored and nothing is returned.
 */
public final class ErrorReporter implements ThrowingMapper<Object, Object, Throwable> {

    public final GuardedTask delegate;

    public ErrorReporter(GuardedTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object input) {
        delegate.handle();
        return null;
    }
}
