/*
 * Shrinks a TextView's text size so the text fits the view's width within its line limit. It
 * searches between zero and maxTextSize and never goes below minTextSize. While enabled, a text
 * watcher and a layout listener refit on every text change or bounds change. The static fields are
 * shared by all helpers: applyTextSize decides whether the fitted size is set on the view, and
 * callback pushes each fitted size into a ControllareFragment's balance label until that label is
 * already smaller. Size listeners hear only real changes.
 */
package app.ui.autofit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import it.popso.SCRIGNOapp.R;
import app.controllare.listeners.ControllareCallbackAdapter;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.helpers.ui.autofittextview.AutofitBPSTextView;

import java.util.ArrayList;
import java.util.Objects;

public class AutofitTextHelper {
    /**
     * Static and true by default. While true, autofit computes and reports the fitted size but
     * does not set it on its own TextView.
     */
    public static boolean applyTextSize = true;
    /**
     * autofit casts this to ControllareCallbackAdapter, and sets it to null once the label is
     * smaller than the fitted size.
     */
    public static AutofitCallback callback;
    /**
     * Static, so it holds the last value set by any helper, not by this one.
     */
    public static boolean enabled;
    private boolean listenersAttached;
    public boolean resizing;
    /**
     * Null unless a caller fills it; autofit skips notification while it is null.
     */
    public ArrayList<OnTextSizeChangeListener> textSizeListeners;
    public TextWatcher textWatcher = new TextChangeWatcher();
    public View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();
    public TextView textView;
    public TextPaint paint;
    /**
     * The text size at construction. It is restored when autofit is disabled.
     */
    public float presetTextSize;
    /**
     * 1 for a single-line view, otherwise the view's max lines. autofit does nothing when this is
     * 0 or less or Integer.MAX_VALUE.
     */
    public int maxLines;
    public float minTextSize;
    public float maxTextSize;
    /**
     * The search stops once high minus low is under this many pixels.
     */
    public float precision;

    /**
     * Reads the min size, precision and enabled flag from styled attributes. Each defaults to the
     * helper's current value, or true for the flag, and enabling is applied last. With no
     * attributes, autofit is simply enabled. setMinTextSize and setPrecision may run autofit
     * before the listeners are attached.
     */
    public static AutofitTextHelper attach(final TextView textView, final AttributeSet attrs, final int defStyleAttr) {
        boolean menabled;
        AutofitTextHelper helper = new AutofitTextHelper(textView);
        if (attrs != null) {
            Context context = textView.getContext();
            int minTextSize = (int) helper.minTextSize;
            float precision = helper.precision;
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyleAttr, 0);
            menabled = array.getBoolean(2, true);
            int size = array.getDimensionPixelSize(0, minTextSize);
            float precisionValue = array.getFloat(1, precision);
            array.recycle();
            // The attribute's pixel size is used unchanged.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            helper.setPrecision(precisionValue);
        } else {
            menabled = true;
        }
        return helper.setAutofitEnabled(menabled);
    }

    /**
     * Defaults: maxTextSize is the current text size, minTextSize is 8 scaled pixels (for example
     * 16px at scaledDensity 2), and precision is half a pixel.
     */
    public AutofitTextHelper(final TextView textView) {
        this.textView = textView;
        this.paint = new TextPaint();
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        float presetTextSize = this.textView.getTextSize();
        if (Float.compare(this.presetTextSize, presetTextSize) != 0) {
            this.presetTextSize = presetTextSize;
        }
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null && (method instanceof SingleLineTransformationMethod)) {
            this.maxLines = 1;
        } else {
            this.maxLines = textView.getMaxLines();
        }
        this.minTextSize = scaledDensity * 8.0f;
        this.maxTextSize = this.presetTextSize;
        this.precision = 0.5f;
    }

    public interface AutofitCallback {
    }

    @FunctionalInterface
    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(final float textSize, final float oldTextSize);
    }

    public void autofit() {
        float oldSize = this.textView.getTextSize();
        this.resizing = true;
        TextView mtextView = this.textView;
        TextPaint mpaint = this.paint;
        float size = this.minTextSize;
        float mcurrentTextSize = this.maxTextSize;
        int mmaxLines = this.maxLines;
        float mprecision = this.precision;
        // Non-positive or unlimited line limits leave the size untouched.
        if (mmaxLines > 0 && mmaxLines != Integer.MAX_VALUE) {
            int width = (mtextView.getWidth() - mtextView.getPaddingLeft()) - mtextView.getPaddingRight();
            // A zero or negative inner width skips fitting. The layout listener refits once the
            // bounds change.
            if (width > 0) {
                CharSequence text = mtextView.getText();
                TransformationMethod method = mtextView.getTransformationMethod();
                if (method != null) {
                    // Measures the text as displayed after the view's transformation, not the raw
                    // text.
                    text = method.getTransformation(text, mtextView);
                }
                Context context = mtextView.getContext();
                Resources res = Resources.getSystem();
                if (context != null) {
                    res = context.getResources();
                }
                DisplayMetrics metrics = res.getDisplayMetrics();
                mpaint.set(mtextView.getPaint());
                mpaint.setTextSize(mcurrentTextSize);
                // Starts at maxTextSize. A single line is searched only if it is too wide, and
                // several lines only if the layout needs more than maxLines. Otherwise maxTextSize
                // is kept.
                if (mmaxLines != 1 || !(mpaint.measureText(text, 0, text.length()) > width)) {
                    // applyDimension in px returns the value unchanged.
                    mpaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mcurrentTextSize, metrics));
                    StaticLayout layout = new StaticLayout(text, mpaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                    if (layout.getLineCount() > mmaxLines) {
                        mcurrentTextSize = findTextSize(text, mpaint, width, mmaxLines, 0.0f, mcurrentTextSize, mprecision, metrics);
                    }
                } else {
                    mcurrentTextSize = findTextSize(text, mpaint, width, mmaxLines, 0.0f, mcurrentTextSize, mprecision, metrics);
                }
                // Floors the result at minTextSize. For example, a fitted 10px with a minimum of
                // 16px gives 16px, so the text can still overflow.
                if (!(mcurrentTextSize < size)) {
                    size = mcurrentTextSize;
                }
                // Passes the fitted size to the Controllare balance label; the callback is dropped
                // once that label is already smaller than the fitted size.
                AutofitCallback mcallback = callback;
                if (mcallback != null) {
                    ControllareFragment fragment = ((ControllareCallbackAdapter) mcallback).fragment;
                    fragment.mSaldoTextSizeMax = size;
                    float labelSize = fragment.valoreTVContabile.getTextSize();
                    float mSaldoTextSizeMax = fragment.mSaldoTextSizeMax;
                    TextView valoreTVContabile = fragment.valoreTVContabile;
                    // Example: a label at 40px with a fitted size of 30px is set to 30px. A label
                    // at 20px against 30px drops the callback instead.
                    if (labelSize >= mSaldoTextSizeMax) {
                        valoreTVContabile.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    } else {
                        Objects.requireNonNull(((AutofitBPSTextView) valoreTVContabile).autofitHelper);
                        callback = null;
                    }
                }
                if (!applyTextSize) {
                    mtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
        this.resizing = false;
        float textSize = this.textView.getTextSize();
        // Listeners receive the new and old size only when the view's size actually changed during
        // this call.
        if (Float.compare(textSize, oldSize) != 0) {
            ArrayList<OnTextSizeChangeListener> listeners = this.textSizeListeners;
            if (listeners != null) {
                for (OnTextSizeChangeListener listener : listeners) {
                    listener.onTextSizeChanged(textSize, oldSize);
                }
            }
        }
    }

    /**
     * Runs only on a change of this helper's state. Enabling attaches the text and layout listeners
     * and fits at once. Disabling detaches them and restores presetTextSize.
     */
    public AutofitTextHelper setAutofitEnabled(boolean enabled2) {
        enabled = enabled2;
        if (this.listenersAttached != enabled2) {
            this.listenersAttached = enabled2;
            if (enabled2) {
                this.textView.addTextChangedListener(this.textWatcher);
                this.textView.addOnLayoutChangeListener(this.layoutChangeListener);
                autofit();
            } else {
                this.textView.removeTextChangedListener(this.textWatcher);
                this.textView.removeOnLayoutChangeListener(this.layoutChangeListener);
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.presetTextSize);
            }
        }
        return this;
    }

    /**
     * Converts the size in the given unit to pixels with the view's display metrics, or with
     * system metrics when there is no context. It refits only on a real change; for example, 20sp
     * at scaledDensity 2 becomes 40px.
     */
    public AutofitTextHelper setMaxTextSize(final int unit, final float size) {
        Context context = this.textView.getContext();
        Resources res = Resources.getSystem();
        if (context != null) {
            res = context.getResources();
        }
        float maxTextSize = TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
        if (Float.compare(maxTextSize, this.maxTextSize) != 0) {
            this.maxTextSize = maxTextSize;
            autofit();
        }
        return this;
    }

    /**
     * Uses the same conversion and change check as setMaxTextSize, for the floor applied after the
     * search.
     */
    public AutofitTextHelper setMinTextSize(final int unit, final float size) {
        Context context = this.textView.getContext();
        Resources res = Resources.getSystem();
        if (context != null) {
            res = context.getResources();
        }
        float minTextSize = TypedValue.applyDimension(unit, size, res.getDisplayMetrics());
        if (Float.compare(minTextSize, this.minTextSize) != 0) {
            this.minTextSize = minTextSize;
            autofit();
        }
        return this;
    }

    /**
     * Refits only when the tolerance actually changes.
     */
    public AutofitTextHelper setPrecision(final float precision) {
        if (Float.compare(this.precision, precision) != 0) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    // Binary search between low and high for a text size that fits maxLines within width.
    public static float findTextSize(CharSequence text, TextPaint paint, final float width, int maxLines, float low, float high, final float precision, DisplayMetrics metrics) {
        float maxLineWidth;
        // Each round tries the midpoint. Example with low 0 and high 40: if 20 needs too many
        // lines, high becomes 20. If 10 then fits in fewer lines, low becomes 10, and the search
        // continues.
        float textSize = (low + high) / 2.0f;
        StaticLayout layout = null;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, metrics));
        int lineCount = 1;
        // No layout is built for one line. The line count is taken as 1, and only the measured
        // width decides.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        }
        if (lineCount <= maxLines) {
            // Fewer lines than allowed means there is room to grow, so the lower bound rises.
            if (lineCount < maxLines) {
                low = textSize;
            } else {
                if (maxLines == 1) {
                    maxLineWidth = paint.measureText(text, 0, text.length());
                } else {
                    float lineLimit = 0.0f;
                    // The widest line of the layout is the width compared against the available
                    // width.
                    for (int i = 0; i < lineCount; i++) {
                        if (layout != null && layout.getLineWidth(i) > lineLimit) {
                            lineLimit = layout.getLineWidth(i);
                        }
                    }
                    maxLineWidth = lineLimit;
                }
                // Returns the lower bound once the range is within precision.
                if (high - low < precision) {
                    return low;
                }
                if (maxLineWidth > width) {
                    high = textSize;
                } else if (maxLineWidth < width) {
                    low = textSize;
                } else {
                    // An exact width match ends the search at this size.
                    return textSize;
                }
            }
        } else {
            if (high - low < precision) {
                return low;
            }
            // Too many lines means the size must shrink.
            high = textSize;
        }
        return findTextSize(text, paint, width, maxLines, low, high, precision, metrics);
    }

    /**
     * Refits on every text change while autofit is enabled.
     */
    public class TextChangeWatcher implements TextWatcher {
        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int first, int before, int count) {
            autofit();
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable e) {
        }
    }

    /**
     * Refits whenever the view's bounds change, since the available width drives the fit.
     */
    public class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override // android.view.View.OnLayoutChangeListener
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            autofit();
        }
    }
}
