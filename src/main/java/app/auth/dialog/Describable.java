/*
 * Declares a one-method contract for objects that return a descriptive string.
 */
package app.auth.dialog;

@FunctionalInterface
public interface Describable {
    String describe();
}
