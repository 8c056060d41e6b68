/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class QuietTask implements Runnable {
 public static final QuietTask instance = new QuietTask();
 @Override
 public final void run() {
 }
}
