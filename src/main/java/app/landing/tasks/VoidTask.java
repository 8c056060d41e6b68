/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class VoidTask implements Runnable {
 public static final VoidTask instance = new VoidTask();
 @Override
 public final void run() {
 }
}
