/*
 * Immutable pair of a slice share and its colour text for a pie chart; the class is final and
 * checks neither value.
 */
package it.bps.scrigno.entities.jalvelix;

public final class PieChartSection {

    private final float percent;

    private final String hexColor;

    public PieChartSection(float percent, String hexColor) {
        this.percent = percent;
        this.hexColor = hexColor;
    }

    public String getHexColor() {
        return hexColor;
    }

    public float getPercent() {
        return percent;
    }
}
