package app.core;

/**
 * Wraps a task scheduled with a fixed delay: each run goes through CallGuard.reportError, so a
 * failing run does not cancel the later ones.
 */
public final class MainThreadRunnable3 implements Runnable {
    public final Runnable runnable;

    public MainThreadRunnable3(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        CallGuard.reportError(runnable::run);
    }
}
