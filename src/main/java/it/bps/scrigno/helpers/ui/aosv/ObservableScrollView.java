package it.bps.scrigno.helpers.ui.aosv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

import app.core.dispositive.scroll.ScrollEventListener;

/**
 * The observable ScrollView of the android-observablescrollview library, reporting to the app's
 * ScrollEventListener (scroll, touch down, touch up and the moment the scroll stops, each with the
 * current direction) and telling a callback when the content's bottom is reached.
 */
public class ObservableScrollView extends com.github.ksoichiro.android.observablescrollview.ObservableScrollView {

    /** Delay after the last scroll change at which the scroll counts as stopped. */
    private static final long STOP_DELAY_MS = 100;

    /** While false, touches do not scroll the view (the level-2 menu turns it off while open). */
    public boolean scrollingEnabled = true;

    /** Current vertical scroll position (scrollY), kept up to date on every scroll. */
    public int scrollPosition;

    /** Set by the screens before they scroll the view themselves; a touch of the user clears it. */
    public boolean autoScroll;

    private ScrollEventListener listener;
    /** Further listeners (the steps of a flow) told of every event after the main one. */
    private final List<ScrollEventListener> extraListeners = new ArrayList<>();
    private BottomReachedCallBack bottomReachedCallBack;
    private ScrollState scrollState = ScrollState.STOP;
    private int lastScrollY;
    private boolean bottomReported;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onStopScrolling(getScrollY(), scrollState);
            }
            for (ScrollEventListener extra : new ArrayList<>(extraListeners)) {
                extra.onStopScrolling(getScrollY(), scrollState);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ScrollEventListener scrollEventListener) {
        this.listener = scrollEventListener;
        if (scrollEventListener == null) {
            super.setScrollViewCallbacks(null);
            return;
        }
        super.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                if (listener != null) {
                    listener.onScrollChanged(scrollY, firstScroll, dragging, scrollState);
                }
                for (ScrollEventListener extra : new ArrayList<>(extraListeners)) {
                    extra.onScrollChanged(scrollY, firstScroll, dragging, scrollState);
                }
            }

            @Override
            public void onDownMotionEvent() {
                if (listener != null) {
                    listener.onDownMotionEvent();
                }
                for (ScrollEventListener extra : new ArrayList<>(extraListeners)) {
                    extra.onDownMotionEvent();
                }
            }

            @Override
            public void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState state) {
                if (listener != null) {
                    listener.onUpOrCancelMotionEvent(convert(state));
                }
                for (ScrollEventListener extra : new ArrayList<>(extraListeners)) {
                    extra.onUpOrCancelMotionEvent(convert(state));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            autoScroll = false;
        }
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    public void registerScrollListener(ScrollEventListener extra) {
        extraListeners.add(extra);
    }

    public void unregisterScrollListener(ScrollEventListener extra) {
        extraListeners.remove(extra);
    }

    /** The callback is told each time the scroll reaches the end of the content. */
    public void setBottomReachedCallBack(BottomReachedCallBack callBack) {
        this.bottomReachedCallBack = callBack;
        this.bottomReported = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t > lastScrollY) {
            scrollState = ScrollState.UP;
        } else if (t < lastScrollY) {
            scrollState = ScrollState.DOWN;
        }
        lastScrollY = t;
        scrollPosition = t;
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY_MS);
        checkBottom();
    }

    private void checkBottom() {
        if (bottomReachedCallBack == null || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(getChildCount() - 1);
        boolean atBottom = content.getBottom() - (getHeight() + getScrollY()) <= 0;
        if (atBottom && !bottomReported) {
            bottomReported = true;
            bottomReachedCallBack.onBottomReached(this);
        } else if (!atBottom) {
            bottomReported = false;
        }
    }

    static ScrollState convert(com.github.ksoichiro.android.observablescrollview.ScrollState state) {
        if (state == null) {
            return null;
        }
        switch (state) {
            case UP:
                return ScrollState.UP;
            case DOWN:
                return ScrollState.DOWN;
            default:
                return ScrollState.STOP;
        }
    }

    /** Told when the scroll reaches the bottom of the content. */
    public interface BottomReachedCallBack {
        void onBottomReached(View view);
    }
}
