/*
 * A RelativeLayout that, while underTouchControl is set, hands down, up and move events to the
 * hosting Activity's onTouchEvent both when deciding on interception and when handling touches
 * itself. Other actions, and all events while the flag is clear, follow normal RelativeLayout
 * handling.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {

    public boolean underTouchControl = false;

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // While under touch control, down/up/move events are handed to the hosting activity.
        if ((action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_MOVE) && underTouchControl) {
            // The Activity's answer becomes the interception decision, so true takes the gesture
            // from the child views. The cast requires the view's context to be an Activity.
            return ((Activity) getContext()).onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // While under touch control, down/up/move events are handed to the hosting activity.
        if ((action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_MOVE) && underTouchControl) {
            return ((Activity) getContext()).onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets underTouchControl; it applies from the next touch event on.
     */
    public void setUnderTouchControll(boolean underTouchControll) {
        this.underTouchControl = underTouchControll;
    }
}
