/*
 * Single-method callback without arguments, so a lambda can implement it.
 */
package it.bps.scrigno.helpers.contracts;

@FunctionalInterface
public interface ViewResizedListener {

    void onViewResized();

}
