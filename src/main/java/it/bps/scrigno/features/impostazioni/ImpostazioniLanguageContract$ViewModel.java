/*
 * Declares no methods, so it places no requirement on any type that implements it.
 */
package it.bps.scrigno.features.impostazioni;

public interface ImpostazioniLanguageContract$ViewModel {
}
