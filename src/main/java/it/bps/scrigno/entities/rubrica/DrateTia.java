/*
 * Empty class with no fields or methods.
 */
package it.bps.scrigno.entities.rubrica;

public class DrateTia {

}
