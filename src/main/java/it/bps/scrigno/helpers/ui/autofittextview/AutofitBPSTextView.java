/*
 * TextView that sets up an AutofitTextHelper in every constructor and passes line-count,
 * size-bound and precision changes on to it. Changes to line limits or precision re-run autofit
 * right away. setTextSize records the new size as the helper's maximum, but only when the helper
 * did not cause that change itself. The autofitHelper field is null until initAutofit runs after
 * the superclass constructor, so the overridden setters check for null and skip the helper for
 * calls made before then.
 */
package it.bps.scrigno.helpers.ui.autofittextview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import it.bps.scrigno.helpers.ui.BPSTextView;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.autofit.AutofitTextHelper;

/**
 * TextView that creates its own AutofitTextHelper and registers itself as one of its size-change
 * listeners. onTextSizeChanged does nothing, so registration alone has no visible effect here.
 */
public class AutofitBPSTextView extends BPSTextView implements AutofitTextHelper.OnTextSizeChangeListener {
    public AutofitTextHelper autofitHelper;

    public AutofitBPSTextView(Context context) {
        super(context);
        initAutofit(null, 0);
    }

    public AutofitBPSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAutofit(attrs, defStyle);
    }

    public AutofitBPSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofit(attrs, 0);
    }

    /**
     * Must run once per view. A second call would attach another helper and add this view to the
     * listener list again.
     */
    public final void initAutofit(AttributeSet attrs, int defStyle) {
        AutofitTextHelper helper = AutofitTextHelper.attach(this, attrs, defStyle);
        // A new helper may start with no listener list, so the list is created here before the
        // first add.
        if (helper.textSizeListeners == null) {
            helper.textSizeListeners = new ArrayList<>();
        }
        helper.textSizeListeners.add(this);
        autofitHelper = helper;
    }

    @Override
    public void onTextSizeChanged(float textSize, float previousTextSize) {
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        AutofitTextHelper autofitHelper2 = this.autofitHelper;
        // Autofit runs only when the limit actually changes, so setting the same line count again
        // costs no re-layout pass.
        if (autofitHelper2 != null && autofitHelper2.maxLines != lines) {
            autofitHelper2.maxLines = lines;
            autofitHelper2.autofit();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        AutofitTextHelper autofitHelper2 = this.autofitHelper;
        // Same rule as setLines, because the helper keeps a single maxLines value for both
        // setters.
        if (autofitHelper2 != null && autofitHelper2.maxLines != maxLines) {
            autofitHelper2.maxLines = maxLines;
            autofitHelper2.autofit();
        }
    }

    /**
     * A bare size is read as sp.
     */
    public void setMaxTextSize(float size) {
        autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMaxTextSize(int unit, float size) {
        autofitHelper.setMaxTextSize(unit, size);
    }

    public void setMeasureOnly(boolean enabled) {
        // measureOnly is static, so this changes it for every AutofitTextHelper, not just this view.
        AutofitTextHelper.applyTextSize = enabled;
    }

    /**
     * The int is widened to float and read as sp, so setMinTextSize(12) means 12 sp.
     */
    public void setMinTextSize(int size) {
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, (float) size);
    }

    public void setMinTextSize(int unit, float size) {
        autofitHelper.setMinTextSize(unit, size);
    }

    public void setOnGetAutofixSize(AutofitTextHelper.AutofitCallback callback) {
        // Throws NullPointerException if no helper is attached yet. The callback itself is stored
        // statically, so every helper shares the last one set.
        Objects.requireNonNull(autofitHelper);
        AutofitTextHelper.callback = callback;
    }

    public void setPrecision(float precision) {
        AutofitTextHelper autofitHelper2 = this.autofitHelper;
        // Float.compare checks for an exact change, so autofit runs only when the precision
        // differs from the current value.
        if (Float.compare(autofitHelper2.precision, precision) != 0) {
            autofitHelper2.precision = precision;
            autofitHelper2.autofit();
        }
    }

    public void setSizeToFit() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean sizeToFit) {
        this.autofitHelper.setAutofitEnabled(sizeToFit);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        AutofitTextHelper autofitHelper2 = this.autofitHelper;
        // While resizing is true, the size comes from the helper's own fitting. Skipping that case
        // keeps fitted sizes from overwriting the user-chosen maximum.
        if (autofitHelper2 != null && !autofitHelper2.resizing) {
            Context context = autofitHelper2.textView.getContext();
            Resources system = Resources.getSystem();
            // Converts to pixels with the view's display metrics, or the system's if there is no
            // context. For example, 16 sp at density 2.0 and font scale 1.0 gives 32 px.
            float applyDimension = TypedValue.applyDimension(unit, size,
                    (context != null ? context.getResources() : system).getDisplayMetrics());
            if (Float.compare(autofitHelper2.maxTextSize, applyDimension) != 0) {
                // Only the stored maximum changes here. No autofit pass is triggered.
                autofitHelper2.maxTextSize = applyDimension;
            }
        }
    }
}
