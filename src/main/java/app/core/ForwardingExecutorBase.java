package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Passes execute and submit to the wrapped executor unchanged; subclasses forward the rest.
 */
public abstract class ForwardingExecutorBase implements ExecutorService {
    private final ExecutorService wrapped;

    protected ForwardingExecutorBase(ExecutorService wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void execute(Runnable command) {
        wrapped.execute(command);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return wrapped.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return wrapped.submit(task, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return wrapped.submit(task);
    }
}
