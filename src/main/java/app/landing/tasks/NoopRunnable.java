/*
 * A Runnable that does nothing; the shared INSTANCE serves wherever a task must be given but no
 * work is wanted.
 */
package app.landing.tasks;

public final class NoopRunnable implements Runnable {
    public static final NoopRunnable INSTANCE = new NoopRunnable();

    public NoopRunnable() {
    }

    @Override
    public final void run() {
    }
}
