/*
 * Small view helpers for measuring text, reading the screen width, scrolling a ScrollView so that
 * a child sits centred, and a URL span drawn without underline.
 */
package it.bps.scrigno.helpers.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.dispositive.scroll.ScrollMath;

public class UIUtils {

    /**
     * Scorre gradualmente la ScrollView per centrare verticalmente la view indicata
     */
    public static void scrollToView(ScrollView scollView, View objectToSeekTo) {
        // Using the full int range as the bounds means the clamp never changes the target.
        smoothScrollToCenter(scollView, objectToSeekTo, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public static int measureTextWidth(TextView tv, String text) {
        // Null text is measured as an empty string, which gives a width of 0.
        final String contenutoText = text != null ? text
                : "";
        final Rect bounds = new Rect();
        final Paint textPaint = tv.getPaint();
        textPaint.getTextBounds(contenutoText, 0, contenutoText.length(), bounds);

        // The width comes from the tight bounds of the glyphs, which can differ from the advance
        // width the text takes up in layout.
        return bounds.width();
    }

    /**
     * Consente di ottenere la larghezza dello schermo del dispositivo
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }


    public static void smoothScrollToCenter(final ScrollView scrollview, final View objectToSeekTo, final int offset, final int minSpace, final int maxSpace) {
        if (scrollview != null && objectToSeekTo != null) {
            // Null views make this method do nothing. Otherwise the positions and heights are read
            // when the runnable runs 100 ms later, not at call time.
            scrollview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This target places the child's vertical centre at the viewport's centre. For
                    // example, top 800, bottom 1000 and viewport 600 give (800 + 1000 - 600) / 2 =
                    // 600, so the child ends up spanning 200 to 400 of the viewport.
                    final int ty = (objectToSeekTo.getTop() + objectToSeekTo.getBottom() - scrollview.getHeight()) / 2;
                    // The offset is added first, and the result is then kept between minSpace and
                    // maxSpace.
                    final int m = (int) ScrollMath.clamp(ty + offset, minSpace, maxSpace);
                    scrollview.smoothScrollTo(0, m);
                }
            }, 100);
        }
    }

    /**
     * A URLSpan that keeps the link styling set by the superclass but turns the underline off
     * afterwards.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
