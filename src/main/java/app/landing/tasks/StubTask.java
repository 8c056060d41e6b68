/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class StubTask implements Runnable {
 public static final StubTask instance = new StubTask();
 @Override
 public final void run() {
 }
}
