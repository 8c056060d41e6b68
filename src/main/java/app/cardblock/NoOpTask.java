/*
 * A shared stateless Runnable for places that need a task but no action.
 */
package app.cardblock;

public final class NoOpTask implements Runnable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        // Intentionally does nothing
    }
}
