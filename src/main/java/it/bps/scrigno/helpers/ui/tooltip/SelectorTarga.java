/*
 * A LinearLayout subclass that adds no behaviour of its own. Its three constructors only forward
 * to the matching LinearLayout constructors, so it can be built from XML or from code.
 */
package it.bps.scrigno.helpers.ui.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SelectorTarga extends LinearLayout{
    public SelectorTarga(Context context) {
        super(context);
    }

    public SelectorTarga(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorTarga(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
