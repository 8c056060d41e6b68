/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class EmptyTask implements Runnable {
 public static final EmptyTask instance = new EmptyTask();
 @Override
 public final void run() {
 }
}
