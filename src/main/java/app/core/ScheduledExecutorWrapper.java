package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards every call to the wrapped executor. Only the schedule methods wrap tasks, each kind
 * with its own adapter. invokeAll and invokeAny pass tasks through unchanged.
 */
public final class ScheduledExecutorWrapper extends ForwardingExecutorBase implements ScheduledExecutorService {
  public final ScheduledExecutorService delegate;

  // the byte argument is ignored
  public ScheduledExecutorWrapper(ScheduledExecutorService wrapped, byte flag) {
    super(wrapped);
    this.delegate = wrapped;
  }

  @Override
  public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    // One-shot runnables run through CallGuard.reportError by way of RunnableWrapper.
    return delegate.schedule(new RunnableWrapper(command), delay, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
    // Periodic tasks use a different wrapper from one-shot tasks. Keep each pairing when changing
    // these methods.
    return delegate.scheduleAtFixedRate(new MainThreadTask(command), initialDelay, period, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleWithFixedDelay(final Runnable command, long delay, long period, final TimeUnit unit) {
    return delegate.scheduleWithFixedDelay(new MainThreadTask(command), delay, period, unit);
  }

  @Override
  public final <V> ScheduledFuture<V> schedule(final Callable<V> callable, long delay, final TimeUnit unit) {
    // Callables get their own wrapper, which keeps the future typed as V.
    return delegate.schedule(new ExceptionSafeCallable<>(callable), delay, unit);
  }

  @Override
  public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
    // Batch calls are not wrapped, so a task's exception surfaces in its Future.
    return delegate.invokeAll(tasks);
  }

  @Override
  public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public final boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public final boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public final void shutdown() {
    delegate.shutdown();
  }

  @Override
  public final List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }
}
