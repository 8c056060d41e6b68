package app.core;

public final class RunnableWrapper implements Runnable {
  public final Runnable runnable;

  @Override public final void run() {
    // Runs the task through CallGuard.reportError instead of calling it directly.
    CallGuard.reportError(runnable::run);
  }

  public RunnableWrapper(Runnable runnable) {
    this.runnable = runnable;
  }
}
