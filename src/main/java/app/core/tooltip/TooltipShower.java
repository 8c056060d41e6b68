/*
 * Declares one call that shows a target view as a tooltip for an anchor at a child index.
 */
package app.core.tooltip;

import android.view.View;

public interface TooltipShower {
    void showTooltip(View target, View anchor, int childIndex);
}
