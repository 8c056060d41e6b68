package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import it.bps.scrigno.helpers.application.AndroidApplication;

/**
 * Check mark of the movement filter rows, in the app's regular font.
 */
public class BPSCheckedTextView extends AppCompatCheckedTextView {

    public BPSCheckedTextView(Context context) {
        this(context, null);
    }

    public BPSCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && AndroidApplication.getFontRegular() != null) {
            setTypeface(AndroidApplication.getFontRegular());
        }
    }
}
