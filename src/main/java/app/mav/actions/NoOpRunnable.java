/*
 * Runnable that does nothing when run, shared through the stateless INSTANCE.
 */
package app.mav.actions;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override
    public void run() {
    }
}
