/*
 * Scroll view that reports scroll position and touch gestures to a single ReachedListener.
 * onScrollChanged sorts each scroll step into bottom reached, top reached or an ordinary move, and
 * keeps the direction in scrollingUp. A GestureDetector, fed both from dispatchTouchEvent and from
 * an OnTouchListener, reports the first onScroll of a gesture as onScrollGesture and a later fling
 * as onFling2, with flingPending linking the two. Every callback is skipped while the enabled
 * field is false, because isEnabled and setEnabled are overridden to use only that field.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class BPSScrollView extends ScrollView
    {

        public interface ReachedListener
            {
                void onBottomReached();


                void onTopReached();


                void onScrollChanged2(float distance, float scrollY, boolean isConcorde);


                void onFling2(float distance, float scrollY, boolean isConcorde);


                void onScrollGesture(float distance, float scrollY, boolean isConcorde);
            }


        /**
         * Only one listener is held; setReachedListener replaces any earlier one.
         */
        public ReachedListener reachedListener;
        /**
         * Backs isEnabled and setEnabled; false silences every listener callback, but View's own
         * enabled state is not touched because setEnabled does not call super.
         */
        public boolean enabled = true;
        public GestureDetector gestureDetector;
        /**
         * Scroll offset seen by the previous onScrollChanged call, used both to detect a change of
         * direction and to compute the distance passed to onScrollChanged2.
         */
        public int lastScrollY = 0;
        /**
         * True once the offset last decreased; it flips only when the direction really reverses,
         * so two equal offsets in a row leave it unchanged.
         */
        public boolean scrollingUp = false;
        /**
         * Set by the first onScroll of a gesture and cleared by onDown or by a fling, so
         * onScrollGesture fires at most once per gesture and onFling2 only after it.
         */
        public boolean flingPending = false;


        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt)
            {
                super.onScrollChanged(l, t, oldl, oldt);

                // Measures against the last child, so the view needs at least one child before any
                // scroll happens.
                View view = getChildAt(getChildCount() - 1);
                int scrollY = getScrollY();
                // diff is the content left below the visible window: a child spanning 0 to 2000 in
                // an 800px-tall view scrolled to 1200 gives 2000 - (0 + 800 + 1200) = 0, the
                // bottom.
                int diff = (view.getBottom() - (view.getTop() + (getHeight() + scrollY)));

                // track the scroll direction
                if (scrollingUp && (scrollY > lastScrollY))
                    {
                        scrollingUp = false;
                    }
                else if (!scrollingUp && (scrollY < lastScrollY))
                    {
                        scrollingUp = true;
                    }

                // Bottom is tested before top, so content exactly as tall as the view, where both
                // hold at offset 0, reports only onBottomReached.
                if (diff == 0)
                    {
                        if (reachedListener != null && isEnabled())
                            {
                                reachedListener.onBottomReached();
                            }
                    }
                else if (t == 0)
                    {
                        if (reachedListener != null && isEnabled())
                            {
                                reachedListener.onTopReached();
                            }
                    }
                else
                    {
                        // Positive while moving down the content, e.g. an offset going from 300 to
                        // 340 gives 40; the flag passed alongside is scrollingUp, not the sign of
                        // distance.
                        float distance = scrollY - lastScrollY;
                        if (reachedListener != null && isEnabled())
                            {
                                reachedListener.onScrollChanged2(distance, scrollY, scrollingUp);
                            }
                    }
                // Updated in every branch, top and bottom included, so the next distance is always
                // measured from this call.
                lastScrollY = scrollY;
            }


        public BPSScrollView(Context context)
            {
                super(context);
                initialize();
            }


        public BPSScrollView(Context context, AttributeSet attrs)
            {
                super(context, attrs);
                initialize();
            }


        public BPSScrollView(Context context, AttributeSet attrs, int defStyle)
            {
                super(context, attrs, defStyle);
                initialize();
            }


        public final void initialize()
            {
                gestureDetector = new GestureDetector(new GestureListener());

                this.setFadingEdgeLength(0);
                // Events reach the detector here as well as in dispatchTouchEvent; returning false
                // leaves each event to ScrollView's own handling.
                this.setOnTouchListener(new OnTouchListener()
                    {
                        @Override
                        public boolean onTouch(View v, MotionEvent event)
                            {
                                gestureDetector.onTouchEvent(event);
                                return false;
                            }
                    });
            }


        /**
         * Always reports that scrolling is possible in both directions, whatever the content size
         * or position, so any caller that asks sees this view as scrollable.
         */
        @Override
        public boolean canScrollVertically(int direction)
            {
                return true;
            }


        public void setReachedListener(ReachedListener reachedListener)
            {
                this.reachedListener = reachedListener;
            }


        @Override
        public boolean dispatchTouchEvent(MotionEvent ev)
            {
                // ScrollView's own dispatch always runs, even when the detector consumes an event,
                // as onFling does.
                boolean handled = gestureDetector.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev) || handled;
            }


        public class GestureListener extends GestureDetector.SimpleOnGestureListener
            {

                @Override
                public boolean onDown(MotionEvent e)
                    {
                        // A new touch-down clears the flag, so the new gesture can report
                        // onScrollGesture again.
                        flingPending = false;
                        return false;
                    }


                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
                    {
                        if (flingPending)
                            {
                                flingPending = false;
                                // Total vertical travel since the down event, cut to whole pixels:
                                // a finger moving from y 500 to 120 gives -380, so isConcorde is
                                // false.
                                float distance = (int) (e2.getY() - e1.getY());
                                float scrollY = BPSScrollView.this.getScrollY();
                                boolean isConcorde = (distance > 0);
                                if (reachedListener != null && isEnabled())
                                    {
                                        reachedListener.onFling2(distance, scrollY, isConcorde);
                                    }
                                // Returning true marks the fling as handled, which
                                // dispatchTouchEvent ORs into its own result.
                                return true;
                            }
                        return false;
                    }


                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
                    {
                        if (!flingPending)
                            {
                                // The flag stays set until a fling or the next down clears it, so
                                // onScrollGesture will not fire again until then.
                                flingPending = true;
                                // Measured from the down event as in onFling, not from distanceY,
                                // which holds only the latest step.
                                float distance = (int) (e2.getY() - e1.getY());
                                float scrollY = BPSScrollView.this.getScrollY();
                                boolean isConcorde = (distance > 0);
                                if (reachedListener != null && isEnabled())
                                    {
                                        reachedListener.onScrollGesture(distance, scrollY, isConcorde);
                                    }
                            }
                        // Returns false so the scroll is not reported as consumed and the view's
                        // own scrolling decides the dispatch result.
                        return false;
                    }
            }


        @Override
        public boolean isEnabled()
            {
                return enabled;
            }


        /**
         * super is not called, so this only changes what isEnabled returns and which callbacks
         * run.
         */
        @Override
        public void setEnabled(boolean enabled)
            {
                this.enabled = enabled;
            }
    }
