/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class SilentTask implements Runnable {
 public static final SilentTask instance = new SilentTask();
 @Override
 public final void run() {
 }
}
