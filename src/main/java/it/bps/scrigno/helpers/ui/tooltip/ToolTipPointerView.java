/*
 * Draws a filled, anti-aliased triangle in the given colour to serve as a tooltip's arrow, with
 * the gravity chosen at construction setting its direction. TOP puts the apex at the bottom
 * centre, BOTTOM at the top centre, LEFT at the right middle and RIGHT at the left middle. In each
 * case the arrow points back toward the anchor the tooltip sits beside.
 */
package it.bps.scrigno.helpers.ui.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;

public class ToolTipPointerView extends View {
    public int gravity;
    public Paint paint;

    public ToolTipPointerView(Context context, int color, int gravity) {
        super(context);
        this.gravity = gravity;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        // Vertical bits are checked first, so LEFT and RIGHT matter only without TOP or BOTTOM. If
        // none of the four is set, the path stays empty and nothing is drawn. A 20 by 10 view with
        // TOP gets the corners (0,0), (10,10) and (20,0).
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            path.moveTo(0, 0);
            path.lineTo(getWidth() / 2, getHeight());
            path.lineTo(getWidth(), 0);
            path.lineTo(0, 0);
        } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            path.moveTo(0, getHeight());
            path.lineTo(getWidth() / 2, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
        } else if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            path.moveTo(0, 0);
            path.lineTo(getWidth(), getHeight() / 2);
            path.lineTo(0, getHeight());
            path.lineTo(0, 0);
        } else if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            path.moveTo(getWidth(), 0);
            path.lineTo(0, getHeight() / 2);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(getWidth(), 0);

        }
        canvas.drawPath(path, paint);
    }
}
