package app.core;

/**
 * Wraps a task scheduled at a fixed rate or with a fixed delay: each run goes through
 * CallGuard.reportError, so a failing run does not cancel the later ones.
 */
public final class MainThreadTask implements Runnable {
    public final Runnable runnable;

    public MainThreadTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        CallGuard.reportError(runnable::run);
    }
}
