/*
 * Lets a component switch scrolling on or off through one callback.
 */
package app.zenlerel.listeners;

public interface ScrollEnabler {
    void setEnabledScroll(boolean enabled);
}
