/*
 * Declares an empty interface with no members, usable only as a type.
 */
package it.bps.scrigno.features.rubrica;

public interface RubricaContract$ViewModel {

}
