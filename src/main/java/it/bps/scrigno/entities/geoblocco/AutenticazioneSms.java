/*
 * Has no fields, so only whether a response holds an instance or null carries information.
 */
package it.bps.scrigno.entities.geoblocco;

public class AutenticazioneSms {
}
