// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; served only outside Maven Central): a chart part that can be shown or hidden.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
