/*
 * Button that applies the app's regular font and starts out selected with horizontal scrolling
 * enabled; both constructors do the same setup.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import it.bps.scrigno.helpers.application.AndroidApplication;

public class ButtonCircleText extends AppCompatButton {
    public ButtonCircleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(AndroidApplication.getFontRegular());
        this.setSelected(true);
        this.setHorizontallyScrolling(true);
    }

    public ButtonCircleText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setTypeface(AndroidApplication.getFontRegular());
        this.setSelected(true);
        this.setHorizontallyScrolling(true);
    }

    /**
     * setTextSize(float) uses scaled-pixel units, so the second call sets the final size in sp and
     * replaces the dip value set first.
     */
    public void setGrandezzaFont(int grandezzaFont) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, grandezzaFont);
        this.setTextSize((float)grandezzaFont);
    }
}
