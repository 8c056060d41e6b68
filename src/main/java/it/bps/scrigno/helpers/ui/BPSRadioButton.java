package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import it.bps.scrigno.helpers.application.AndroidApplication;

/**
 * Radio button of the movement filter rows, in the app's regular font.
 */
public class BPSRadioButton extends AppCompatRadioButton {

    public BPSRadioButton(Context context) {
        this(context, null);
    }

    public BPSRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && AndroidApplication.getFontRegular() != null) {
            setTypeface(AndroidApplication.getFontRegular());
        }
    }
}
