/*
 * A TypefaceSpan that applies a given Typeface object to text both when drawing and when
 * measuring. Where the paint's earlier typeface had bold or italic that the new typeface lacks, it
 * fakes that style on the paint.
 */
package it.bps.scrigno.helpers.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Only style bits that the old typeface had and the new one lacks are kept. For example,
        // an old BOLD_ITALIC (3) with a new ITALIC (2) leaves 1, so bold is faked while italic
        // comes from the typeface itself.
        int style = oldStyle & ~tf.getStyle();
        if ((style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((style & Typeface.ITALIC) != 0) {
            // A skew of -0.25 slants the glyphs to produce a synthetic italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
