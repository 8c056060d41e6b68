/*
 * Immutable total, divisa and list of Investment chart entries; the list is stored as passed, not
 * copied, so later changes by the caller show through getChartData.
 */
package it.bps.scrigno.entities.jalvelix;

import java.math.BigDecimal;
import java.util.List;

public final class Cruscotto {
    private final BigDecimal totale;
    private final String divisa;
    private final List<Investment> chartData;

    public Cruscotto(BigDecimal totale, String divisa, List<Investment> chartData) {
        this.totale = totale;
        this.divisa = divisa;
        this.chartData = chartData;
    }

    public List<Investment> getChartData() {
        return chartData;
    }

    public String getDivisa() {
        return divisa;
    }

    public BigDecimal getTotale() {
        return totale;
    }
}
