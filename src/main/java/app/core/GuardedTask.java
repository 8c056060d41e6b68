package app.core;

/**
 * A piece of SDK work that CallGuard.reportError runs under its guard.
 */
public interface GuardedTask {
    void handle();
}
