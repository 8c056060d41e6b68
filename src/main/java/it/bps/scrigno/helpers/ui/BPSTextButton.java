/*
 * A button whose typeface is chosen from a font-type attribute in its XML, mapped to the
 * application's regular, bold, light or black font.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;


public class BPSTextButton extends AppCompatButton {

    public BPSTextButton(Context context) {
        this(context, null);
    }

    public BPSTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BPSTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Wrapping the context in AppTheme styles the button with that theme, whatever theme the
        // caller's context carries.
        super(new ContextThemeWrapper(context, R.style.AppTheme), attrs, defStyleAttr);

        // This is skipped in the layout editor preview. Without XML attributes the inherited
        // typeface is kept.
        if (!isInEditMode()) {
            if (attrs == null)
                return;

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BPSTextButton);

            Typeface typeface;

            // Reads the first attribute of the styleable, defaulting to 0. For example, 1 selects
            // bold, while 4 and any other unmapped value fall back to regular.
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
                    default:
                        typeface = AndroidApplication.getFontRegular();
                }
            }
            else typeface = AndroidApplication.getFontRegular();

            setTypeface(typeface);

            // Returns the TypedArray to the framework once the value has been read.
            a.recycle();
        }

    }

}
