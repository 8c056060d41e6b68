/*
 * Adds no fields: a distinct subtype carrying only the inherited importo.
 */
package it.bps.scrigno.entities.symerix;

import java.io.Serializable;

public class DettagliPagamentoBollettinoPersonalizzato extends DettagliPagamento implements Serializable {
}
