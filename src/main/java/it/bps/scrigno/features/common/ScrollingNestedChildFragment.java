/*
 * Base for fragments shown inside a ScrollingNestedParentFragment, which must be set as the target
 * fragment before onCreate. After the first layout pass it pads the container so that a short
 * fragment still fills the height left below the parent's bar, then calls onSetupMeasuresCompleted
 * for subclasses. On pause it hands control back to the parent by showing its level-2 selector,
 * re-enabling its scrolling and clearing the white background set while measuring.
 */
package it.bps.scrigno.features.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import app.log.Logger;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.ProgressManagedFragment;
import it.bps.scrigno.helpers.utils.Utils;

public abstract class ScrollingNestedChildFragment extends ProgressManagedFragment {
    private LandingPageActivity mActivity;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public boolean mMeasureLayout = true;
    public ViewGroup mContainer;
    public ScrollingNestedParentFragment mParentFragment;
    public View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a LandingPageActivity, or this cast throws
        // ClassCastException.
        this.mActivity = (LandingPageActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A null target also fails this instanceof test, so every later callback can rely on
        // mParentFragment being set.
        if (!(getTargetFragment() instanceof ScrollingNestedParentFragment)) {
            throw new IllegalArgumentException("Your provided target fragment must be a ScrollingNestedParentFragment!");
        }
        this.mParentFragment = (ScrollingNestedParentFragment) getTargetFragment();
    }

    @Override
    public void onPause() {
        this.mParentFragment.setLevel2SelectorVisible(true);
        this.mParentFragment.enableScrolling();
        if (this.mContainer != null) {
            this.mContainer.setBackgroundResource(android.R.color.transparent);
        }
        Logger.printDebug("LIFECYCLE Fragment calling onPause: " + getClass().getSimpleName(), getClass());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.printDebug("LIFECYCLE Fragment calling onResume: " + getClass().getSimpleName(), getClass());
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.mRootView = view;
        // A subclass that returns false from isLayoutMeasureNeeded skips the padding: no listener
        // is added and onSetupMeasuresCompleted is never called.
        if (isLayoutMeasureNeeded()) {
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    // Runs once. setupMeasures runs after the first global layout, when heights
                    // are known. The listener is then removed if the observer is still alive, and
                    // the subclass hook runs last.
                    ScrollingNestedChildFragment.this.setupMeasures();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                    }
                    ScrollingNestedChildFragment.this.onSetupMeasuresCompleted();
                }
            });
        }
    }

    public LandingPageActivity getLandingPageActivity() {
        return this.mActivity;
    }

    public ScrollingNestedParentFragment getScrollingNestedParentFragment() {
        return this.mParentFragment;
    }

    public boolean isLayoutMeasureNeeded() {
        return true;
    }

    public void onSetupMeasuresCompleted() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Stores the ViewGroup the fragment is placed into for setupMeasures to pad. It is null
        // when the fragment has no container.
        this.mContainer = viewGroup;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void setupMeasures() {
        try {
            int barHeight = this.mParentFragment.getBarHeight();
            int displayHeight = this.mParentFragment.getDisplayHeight() - barHeight;
            int height = this.mRootView.getHeight();
            ViewGroup.LayoutParams layoutParams = this.mContainer.getLayoutParams();
            ViewGroup.LayoutParams layoutParams2 = ((ViewGroup) this.mContainer.getParent()).getLayoutParams();
            // Example: a display height of 2000 and a bar height of 200 leave 1800. A root view
            // 1000 high then gets bottom padding of 1800 minus 1000 minus the pixel value of 25
            // dp, floored at 0, plus a white background. A root view as tall as the space or
            // taller gets zero padding.
            if (height < displayHeight) {
                this.mContainer.setPadding(0, 0, 0, Math.max(0, displayHeight - height - Utils.dpToPx(getActivity(), 25.0f)));
                this.mContainer.setBackgroundResource(android.R.color.white);
            } else {
                this.mContainer.setPadding(0, 0, 0, 0);
            }
            // WRAP_CONTENT is set on both the container and its parent.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
