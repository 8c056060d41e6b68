/*
 * Runnable that, when run, passes a stored MotionEvent to a stored ViewGroup through
 * dispatchTouchEvent. Delivery is deferred to whenever it executes, and the event is kept as
 * given.
 */
package app.core.dispositive.scroll;

import android.view.MotionEvent;
import android.view.ViewGroup;

public final class RecyclerTouchDispatcher implements Runnable {
    public final ViewGroup target;
    public final MotionEvent event;

    @Override
    public void run() {
        ViewGroup target = this.target;
        MotionEvent event = this.event;
        target.dispatchTouchEvent(event);
    }

    public RecyclerTouchDispatcher(ViewGroup viewParent, MotionEvent motionEvent) {
        this.target = viewParent;
        this.event = motionEvent;
    }
}
