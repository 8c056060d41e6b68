/*
 * Runnable whose run method is empty, shared through the stateless INSTANCE.
 */
package app.mav.actions;

public final class NoOpTask implements Runnable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    public NoOpTask() {
    }

    @Override
    public void run() {
    }
}
