/*
 * Immutable minimum and maximum BigDecimal amounts. The constructor accepts any values, null
 * included, so callers must keep the minimum no greater than the maximum themselves.
 */
package it.bps.scrigno.entities.solsavan;

import java.math.BigDecimal;

public final class RicaricaLimits {

    private final BigDecimal minRicarica;
    private final BigDecimal maxRicarica;

    public RicaricaLimits(BigDecimal minRicarica, BigDecimal maxRicarica) {
        this.minRicarica = minRicarica;
        this.maxRicarica = maxRicarica;
    }

    public BigDecimal getMaxRicarica() {
        return maxRicarica;
    }

    public BigDecimal getMinRicarica() {
        return minRicarica;
    }

}
