/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class IdleTask implements Runnable {
 public static final IdleTask instance = new IdleTask();
 @Override
 public final void run() {
 }
}
