/*
 * Callback contract for being told that a view has been destroyed.
 */
package it.bps.scrigno.helpers.features;

public interface ViewDestroyListener {

    void onViewDestroyed();
}
