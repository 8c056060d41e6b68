/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class PassiveTask implements Runnable {
 public static final PassiveTask instance = new PassiveTask();
 @Override
 public final void run() {
 }
}
