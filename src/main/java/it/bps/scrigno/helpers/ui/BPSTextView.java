/*
 * A text view that picks its typeface from a font-type attribute in the same way as BPSTextButton.
 * It adds a fifth value for the icon font and switches its text color with the enabled state.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;


/**
 * Extends {@link android.widget.TextView}'s behaviour to apply a custom font from the layout attributes
 */
public class BPSTextView extends AppCompatTextView {



    public BPSTextView(Context context) {
        this(context, null);
    }

    public BPSTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BPSTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        // The AppTheme wrapper makes theme-dependent styling independent of the context passed in.
        super(new ContextThemeWrapper(context, R.style.AppTheme), attrs, defStyleAttr);

        if (!isInEditMode()) {
            // A view built in code has no attributes, so it keeps the default typeface.
            if (attrs == null)
                return;

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BPSTextView);

            Typeface typeface;

            // For example, value 4 selects the FontAwesome typeface and 2 selects light. Values
            // outside 0 to 4 use regular.
            Integer fontType = a.getInteger(0, 0);

            if(fontType != null){
                switch (fontType){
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
                }
            }
            else typeface = AndroidApplication.getFontRegular();

            setTypeface(typeface);

            a.recycle();
        }



    }

    /**
     * Every call replaces the text color: text_black when enabled and hint_et when disabled. A
     * color set earlier is therefore lost on the next call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(ContextCompat.getColor(getContext(), enabled? R.color.text_black : R.color.hint_et));
    }

}
