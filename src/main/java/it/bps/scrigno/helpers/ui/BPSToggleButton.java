/*
 * A toggle button that takes its typeface from the font-type attribute of the BPSTextView
 * styleable. BPSSwitcherView inflates two of these as its left and right options.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

import it.bps.scrigno.helpers.application.AndroidApplication;

import it.popso.SCRIGNOapp.R;

public class BPSToggleButton extends AppCompatToggleButton {
    public BPSToggleButton(Context context) {
        super(context);
        // When built in code there are no attributes, so the framework's typeface remains.
        if (!isInEditMode()) applyTypeface(null);
    }

    public BPSToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) applyTypeface(attrs);
    }

    public BPSToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The typeface lookup is skipped in the layout editor preview.
        if (!isInEditMode()) applyTypeface(attrs);
    }

    public final void applyTypeface(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BPSTextView);
            final Typeface typeface;
            final Integer fontType = a.getInteger(0, 0);
            // Value 0 shares the default branch, so 0 and any unlisted value, such as 9, give
            // regular. Values 1 to 4 give bold, light, black and FontAwesome.
            if (fontType != null) {
                switch (fontType) {
                    case 1:
                        typeface = AndroidApplication.getFontBold();
                        break;
                    case 2:
                        typeface = AndroidApplication.getFontLight();
                        break;
                    case 3:
                        typeface = AndroidApplication.getFontBlack();
                        break;
                    case 4:
                        typeface = AndroidApplication.getFontAwesome();
                        break;
                    case 0:
                    default:
                        typeface = AndroidApplication.getFontRegular();
                        break;
                }
            } else typeface = AndroidApplication.getFontRegular();
            setTypeface(typeface);
            // Releases the TypedArray after its single read.
            a.recycle();
        }
    }
}
