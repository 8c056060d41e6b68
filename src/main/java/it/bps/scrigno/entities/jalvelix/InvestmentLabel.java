/*
 * Immutable entry holding a hex colour, a title and an already formatted amount string, as built
 * by Investment.adaptForLabels; no formatting happens here.
 */
package it.bps.scrigno.entities.jalvelix;

public final class InvestmentLabel {
    private final String colorHex;
    private final String title;
    private final String amountLabel;

    public InvestmentLabel(String colorHex, String title, String amountLabel) {
        this.colorHex = colorHex;
        this.title = title;
        this.amountLabel = amountLabel;
    }

    public String getAmountLabel() {
        return amountLabel;
    }

    public String getColorHex() {
        return colorHex;
    }

    public String getTitle() {
        return title;
    }
}
