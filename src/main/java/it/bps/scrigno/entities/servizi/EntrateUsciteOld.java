package it.bps.scrigno.entities.servizi;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Income and expense totals (older movements responses) of an account or card over the requested period.
 */
public class EntrateUsciteOld implements Serializable {

    private BigDecimal totaleEntrate;
    private BigDecimal totaleUscite;

    public BigDecimal getTotaleEntrate() { return totaleEntrate; }
    public void setTotaleEntrate(BigDecimal totaleEntrate) { this.totaleEntrate = totaleEntrate; }
    public BigDecimal getTotaleUscite() { return totaleUscite; }
    public void setTotaleUscite(BigDecimal totaleUscite) { this.totaleUscite = totaleUscite; }
}
