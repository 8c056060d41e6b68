/*
 * Holds the single BigDecimal `commissione` returned by the POST in ICommissioneMavAPI; it stays
 * null until set.
 */
package it.bps.scrigno.services.mav;

import java.math.BigDecimal;

public class CommissioneMavResponse {
    private BigDecimal commissione;

    public BigDecimal getCommissione() {
        return commissione;
    }

    public void setCommissione(BigDecimal commissione) {
        this.commissione = commissione;
    }
}
