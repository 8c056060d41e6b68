/*
 * Standalone pair of commissione and importo, not a DettagliPagamento subtype.
 */
package it.bps.scrigno.entities.symerix;

import java.math.BigDecimal;

public class DettagliPagamentoBollettinoPersonalizzatoPagato {

    public BigDecimal commissione;

    public BigDecimal importo;
}
