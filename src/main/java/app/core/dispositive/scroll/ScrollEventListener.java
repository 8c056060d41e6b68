/*
 * Receives the phases of a touch-driven scroll, from the down event through scroll changes and
 * stop to release.
 */
package app.core.dispositive.scroll;

import it.bps.scrigno.helpers.ui.aosv.ScrollState;

public interface ScrollEventListener {
    void onDownMotionEvent();

    void onScrollChanged(int dy, boolean firstScroll, boolean dragging, ScrollState scrollState);

    void onStopScrolling(int newScrollY, ScrollState scrollState);

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
