/*
 * Adds nothing to BaseRecapiti; its type marks ProfiloResponse's recapitiAggiunti entries.
 */
package it.bps.scrigno.services.profilo;

import java.io.Serializable;

public class RecapitiAggiunti extends BaseRecapiti implements Serializable {
}
