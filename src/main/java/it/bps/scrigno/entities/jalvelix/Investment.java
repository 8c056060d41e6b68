/*
 * Immutable chart entry of label, importo, divisa and hex colour, with two static adapters turning
 * a list of entries into InvestmentLabel items or PieChartSection slices, keeping input order.
 */
package it.bps.scrigno.entities.jalvelix;

import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Investment {
    private final String label;
    private final BigDecimal importo;
    private final String divisa;
    private final String hexColor;

    public Investment(String label, BigDecimal importo, String divisa, String hexColor) {
        this.label = label;
        this.importo = importo;
        this.divisa = divisa;
        this.hexColor = hexColor;
    }

    /**
     * Builds one InvestmentLabel per entry, taking colour and label unchanged and the amount text
     * from Utils.formatImporto with the entry's importo and divisa; an empty list gives an empty
     * result.
     */
    public static List<InvestmentLabel> adaptForLabels(List<Investment> investments) {
        List<InvestmentLabel> investmentLabels = new ArrayList<>();

        for (Investment i : investments) {
            investmentLabels.add(
                    new InvestmentLabel(
                            i.getHexColor(),
                            i.getLabel(),
                            Utils.formatImporto(i.getImporto(), i.getDivisa())
                    )
            );
        }
        return investmentLabels;
    }

    /**
     * Each slice gets importo * 100 / total as a float percentage, e.g. 250 of a 1000 total gives
     * 25.0; being float division, a zero total yields infinity or NaN rather than an exception.
     */
    public static List<PieChartSection> adaptForChart(List<Investment> investments, BigDecimal total) {
        List<PieChartSection> pieChartSections = new ArrayList<>();
        for (Investment e : investments) {
            pieChartSections.add(
                    new PieChartSection(
                            (e.getImporto().floatValue() * 100f) / total.floatValue(),
                            e.getHexColor()
                    )
            );
        }
        return pieChartSections;
    }

    public String getDivisa() {
        return divisa;
    }

    public String getHexColor() {
        return hexColor;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public String getLabel() {
        return label;
    }
}
