/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class DormantTask implements Runnable {
 public static final DormantTask instance = new DormantTask();
 @Override
 public final void run() {
 }
}
