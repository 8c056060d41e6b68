package app.pagare.callbacks;

import android.view.MotionEvent;
import android.view.View;

/**
 * No-op touch listener: does not consume touch events.
 */
public final class NoOpTouchListener implements View.OnTouchListener {

    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View param, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
