/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package it.bps.scrigno.services.utente;

public class RapportiWrapper {
}
