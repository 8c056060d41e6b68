/*
 * Declares no members, so implementing it adds no methods.
 */
package it.bps.scrigno.features.impostazioni;

public interface LinguaContract$ViewModel {
}
