/*
 * FrameLayout that reads three autofit settings from its own XML attributes once, at construction.
 * When a child is added, it casts the child to TextView, attaches a new AutofitTextHelper and
 * configures it with those settings. Each helper is kept in a WeakHashMap keyed by its child, so
 * an entry can be dropped once the child view is garbage-collected.
 */
package it.bps.scrigno.helpers.ui.autofittextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.popso.SCRIGNOapp.R;

import java.util.WeakHashMap;

import app.ui.autofit.AutofitTextHelper;

/**
 * FrameLayout that attaches an AutofitTextHelper to every child, using the enabled flag, precision and
 * minimum size read from XML.
 */
public class AutofitLayout extends FrameLayout {
    public boolean autofitEnabled;
    public float minTextSize;
    public float precision;

    public WeakHashMap<View, AutofitTextHelper> autofitMap = new WeakHashMap<>();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Each child must be a TextView. Any other view throws ClassCastException here, after it
        // has already been added to the layout.
        TextView textView = (TextView) child;
        AutofitTextHelper helper = AutofitTextHelper.attach(textView, null, 0);
        helper.setAutofitEnabled(autofitEnabled);
        // A value of -1 means the attribute was absent. Only positive values override the helper's
        // own defaults.
        if (precision > 0.0f) {
            helper.setPrecision(precision);
        }
        if (minTextSize > 0.0f) {
            // Pixels, since minTextSize already holds a pixel size from getDimensionPixelSize.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
        this.autofitMap.put(textView, helper);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutofitLayout(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // These are the defaults when there is no AttributeSet: autofit on, and precision and
        // minimum size unset (-1).
        float precision2 = -1.0f;
        boolean enabled = true;
        float minSize = -1.0f;
        if (attrs != null) {
            // Values are read by position in the AutofitTextView styleable: 0 is the minimum size,
            // 1 the precision and 2 the enabled flag.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            enabled = a.getBoolean(2, true);
            // getDimensionPixelSize converts to whole pixels. The -1 default stays -1, so addView
            // can tell it is unset.
            minSize = (float) a.getDimensionPixelSize(0, -1);
            precision2 = a.getFloat(1, -1.0f);
            a.recycle();
        }
        this.autofitEnabled = enabled;
        this.minTextSize = minSize;
        this.precision = precision2;
    }
}
