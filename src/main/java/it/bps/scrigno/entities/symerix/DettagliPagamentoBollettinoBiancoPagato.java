package it.bps.scrigno.entities.symerix;

import java.math.BigDecimal;

/**
 * Extends nothing, as DettagliPagamentoBollettinoPersonalizzatoPagato: BollettinoPagato already maps
 * causale and importo, so Gson would reject a subclass that maps them again.
 */
public class DettagliPagamentoBollettinoBiancoPagato {

    public String causale;
    public BigDecimal commissione;
    public BigDecimal importo;
}
