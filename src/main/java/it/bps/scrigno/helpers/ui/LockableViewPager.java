/*
 * ViewPager whose paging can be switched off with lock and unlock and whose scroll animation speed
 * can be scaled. postInitViewPager uses reflection to replace ViewPager's private mScroller field
 * with a ScalingScroller built on ViewPager's own sInterpolator.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.cardblock.ScalingScroller;

public class LockableViewPager extends ViewPager {
    private ScalingScroller mScroller = null;
    private boolean mLocked;

    public void setScrollDurationFactor(double scrollFactor) {
        // Relies on mScroller, which only the reflection step in postInitViewPager assigns.
        mScroller.scaleFactor = scrollFactor;
    }

    public LockableViewPager(Context context) {
        super(context);
        postInitViewPager();
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }
    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new ScalingScroller(getContext(),
                    (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
        }
    }
    public boolean isLocked() {
        return mLocked;
    }
    public void lock() {
        mLocked = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, the pager never intercepts, so its children still receive touches.
        return !mLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked, it reports touches as consumed without passing them to ViewPager, so no
        // page change follows.
        return mLocked || super.onTouchEvent(ev);
    }

    public void unlock() {
        mLocked = false;
    }
}
