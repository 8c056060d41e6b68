package app.core;

import app.proto.ThrowingMapper;

/**
 * Lets CallGuard.runGuarded run an ErrorHandler2: the input is ignored and nothing is returned.
 */
public final class ErrorReporter implements ThrowingMapper<Object, Object, Throwable> {

    public final ErrorHandler2 delegate;

    public ErrorReporter(ErrorHandler2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object input) {
        delegate.handle();
        return null;
    }
}
