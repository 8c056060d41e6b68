package it.bps.scrigno.entities.symerix;

import java.math.BigDecimal;

/**
 * Extends BollettinoPagato rather than DettagliPagamento, adding causale, commissione and importo.
 */
public class DettagliPagamentoBollettinoBiancoPagato extends BollettinoPagato {

    public String causale;
    public BigDecimal commissione;
    public BigDecimal importo;
}
