/*
 * A text view that applies one of five application fonts from a font-type attribute, reading the
 * same styleable as BPSTextView. Unlike BPSTextView, it keeps the caller's context without a theme
 * wrapper.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.bps.scrigno.helpers.application.AndroidApplication;

import it.popso.SCRIGNOapp.R;

public class BPSTextViewSelectorDispositiva extends AppCompatTextView {
    public BPSTextViewSelectorDispositiva(Context context) {
        super(context);
        // No attributes exist here, so applyTypeface has nothing to read and the default typeface
        // stays. Every constructor skips the lookup in the editor preview.
        if (!isInEditMode()) applyTypeface(null);
    }

    public BPSTextViewSelectorDispositiva(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) applyTypeface(attrs);
    }

    public BPSTextViewSelectorDispositiva(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) applyTypeface(attrs);
    }

    public final void applyTypeface(AttributeSet attrs) {
        if (attrs != null) {
            // Reads index 0 of the BPSTextView attribute set, defaulting to 0, which means
            // regular.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BPSTextView);
            final Typeface typeface;
            final Integer fontType = a.getInteger(0, 0);
            // The mapping is 0 regular, 1 bold, 2 light, 3 black and 4 FontAwesome. Any other
            // value, say 7, falls to regular.
            if (fontType != null) {
                switch (fontType) {
                    case 0:
                        typeface = AndroidApplication.getFontRegular();
                        break;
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
                    default:
                        typeface = AndroidApplication.getFontRegular();
                        break;
                }
            } else typeface = AndroidApplication.getFontRegular();
            setTypeface(typeface);
            // Recycled after the typeface is set so the styled-attribute buffer is released.
            a.recycle();
        }
    }
}
