package it.bps.scrigno.helpers.ui.aosv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.dispositive.scroll.ScrollEventListener;

/**
 * RecyclerView that reports its vertical scroll position (scrollY), touch down and up, and the
 * end of a scroll to the app's ScrollEventListener, each with the current direction. (The
 * android-observablescrollview library's own version is built on the support library's
 * RecyclerView, not on androidx.)
 */
public class ObservableRecyclerView extends RecyclerView {

    /** Current vertical scroll offset of the content. */
    public int scrollY;

    private ScrollEventListener listener;
    private ScrollState scrollState = ScrollState.STOP;
    private boolean firstScroll;
    private boolean dragging;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ScrollEventListener scrollEventListener) {
        this.listener = scrollEventListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            scrollState = ScrollState.UP;
        } else if (dy < 0) {
            scrollState = ScrollState.DOWN;
        }
        scrollY = computeVerticalScrollOffset();
        if (listener != null) {
            listener.onScrollChanged(scrollY, firstScroll, dragging, scrollState);
        }
        firstScroll = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && listener != null) {
            listener.onStopScrolling(scrollY, scrollState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            if (listener != null) {
                listener.onDownMotionEvent();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (listener != null) {
                listener.onUpOrCancelMotionEvent(scrollState);
            }
        }
        return super.onTouchEvent(ev);
    }
}
