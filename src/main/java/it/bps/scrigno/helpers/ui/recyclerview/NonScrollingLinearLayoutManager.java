/*
 * Vertical LinearLayoutManager that reports it cannot scroll vertically, so a RecyclerView using
 * it never scrolls its own items, for example when it is nested inside another scrolling
 * container. The context-only constructor fixes the orientation to vertical and not reversed.
 */
package it.bps.scrigno.helpers.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    public NonScrollingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NonScrollingLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
