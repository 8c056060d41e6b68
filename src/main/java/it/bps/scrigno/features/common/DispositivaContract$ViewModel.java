/*
 * Declares an empty interface with no methods, constants or nested types.
 */
package it.bps.scrigno.features.common;

public interface DispositivaContract$ViewModel {
}
