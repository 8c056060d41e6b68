/*
 * Adds nothing to BaseRecapiti; its type marks ProfiloResponse's recapitiContrattuali entries.
 */
package it.bps.scrigno.services.profilo;

public class RecapitiContrattuali extends BaseRecapiti {
}
