/*
 * Single-method callback given a chosen item of type T, usable as a lambda.
 */
package it.bps.scrigno.helpers.contracts;

@FunctionalInterface
public interface ItemSelectedListener<T> {
    void onItemSelected(T item);
}
