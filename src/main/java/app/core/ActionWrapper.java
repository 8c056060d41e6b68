package app.core;

import app.proto.ThrowingMapper;

import java.util.concurrent.Callable;

/**
 * Lets CallGuard run an action: the input is ignored and the action's result is returned.
 */
public final class ActionWrapper implements ThrowingMapper<Object, Object, Throwable> {

    public final Callable<?> action;

    public ActionWrapper(Callable<?> action) {
        this.action = action;
    }

    @Override
    public Object apply(Object input) throws Throwable {
        return action.call();
    }
}
