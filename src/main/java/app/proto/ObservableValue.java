/*
 * Keeps a value, an active flag and a set of lifecycle listeners. Every access to the set
 * synchronizes on the set itself. setActive notifies listeners only when the flag actually
 * changes.
 */
package app.proto;

import java.util.HashSet;
import java.util.Set;

public abstract class ObservableValue<V> {
    /**
     * Adding a listener twice has no effect, because it is a HashSet.
     */
    public final Set<LifecycleListener<V>> listeners = new HashSet<>();
    public boolean active;
    public V value;

    public final void addListener(LifecycleListener<V> listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public final void setActive(boolean active) {
        // Repeated calls with the current value return early, so listeners hear only about
        // transitions.
        if (active == this.active) {
            return;
        }
        this.active = active;
        // Switching to true calls onPaused on each listener. Switching to false calls onDestroyed.
        if (active) {
            // Callbacks run while the set's lock is held. Java locks are reentrant, so a callback
            // that adds or removes a listener would change the HashSet during iteration, and its
            // iterator throws ConcurrentModificationException in that case.
            synchronized (this.listeners) {
                for (LifecycleListener<V> lifecycleListener : this.listeners) {
                    lifecycleListener.onPaused();
                }
            }
            return;
        }
        synchronized (this.listeners) {
            for (LifecycleListener<V> lifecycleListener2 : this.listeners) {
                lifecycleListener2.onDestroyed();
            }
        }
    }

    public final void removeListener(LifecycleListener<V> listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }
}
