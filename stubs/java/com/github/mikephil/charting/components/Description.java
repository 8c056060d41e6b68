// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; served only outside Maven Central): the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
