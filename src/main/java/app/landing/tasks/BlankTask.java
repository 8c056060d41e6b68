/*
 * Does nothing when run; the shared instance serves as a reusable no-op Runnable.
 */
package app.landing.tasks;

public final class BlankTask implements Runnable {
 public static final BlankTask instance = new BlankTask();
 @Override
 public final void run() {
 }
}
