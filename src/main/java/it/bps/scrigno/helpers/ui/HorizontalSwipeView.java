/*
 * FrameLayout that leaves touches to its children until the first pointer moves horizontally more
 * than touchSlop pixels from where the gesture began; it then intercepts the rest of the gesture.
 * downX and isSwiping carry state between calls and are reset on up or cancel.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.log.Logger;

/**
 * View swipable orizzontalmente
 *
 */
public class HorizontalSwipeView extends FrameLayout {

    public interface OnHorizontalSwipeEventListener {
    }

    public int touchSlop;

    public int downX;
    public boolean isSwiping;

    public HorizontalSwipeView(Context context) {
        super(context);
        init();
    }

    public HorizontalSwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public HorizontalSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnHorizontalSwipeEventListener(OnHorizontalSwipeEventListener listener) {
    }

    /**
     * ACTION_DOWN is not intercepted, so children still receive the gesture until a swipe starts.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        Logger.printDebug("action = " + action, "");
        Logger.printDebug("down x = " + downX + " x = " + getEventX(ev), "");
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int)getEventX(ev);

                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                int diff = (int)(getEventX(ev) - downX);
                Logger.printDebug("diff = " + diff, "");

                // Once a swipe has started, every later move is intercepted without checking the
                // distance again.
                if (isSwiping)
                    return true;
                
                // Example: a down at x = 100 and a move to x = 350 give diff 250 > 200, so the
                // gesture is taken. Returning true sends the later events to this view's
                // onTouchEvent.
                if (Math.abs(diff) > touchSlop) {
                    isSwiping = true;
                    return true;
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isSwiping = false;
                return false;

            default:
                break;
        }

        return false;
    }

    public final float getEventX(MotionEvent event) {
        // Reads the x of the pointer at index 0, in this view's coordinates.
        final int index = event.findPointerIndex(event.getPointerId(0));
        return event.getX(index);
    }

    public final void init() {
        ViewConfiguration.get(getContext());
        // The threshold is a fixed 200 pixels, not scaled by screen density.
        touchSlop = 200;
    }
}
