/*
 * Sets the adapter's bottom margin for the last list item so that the list reaches the fragment's
 * display height, given the item's position and an offset.
 */
package app.controllare.listeners;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.ControllareRecyclerAdapter;

final public class LastItemMarginRunnable implements Runnable {
    public final ControllareFragment fragment;
    public final int position;
    public final int offset;
    public final ControllareRecyclerAdapter adapter;

    public LastItemMarginRunnable(ControllareFragment fragment, int position, int offset, ControllareRecyclerAdapter adapter) {
        super();
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // Fill the space left below the last item up to the display height
        if (this.position < fragment.getDisplayHeight() - this.offset) {
            // For example, a display height of 1000, an offset of 200 and a position of 600 give a
            // margin of 200. When position is at least height minus offset, the margin stays
            // unchanged.
            adapter.setLastItemMarginBottom((int)
                    (fragment.getDisplayHeight() - (offset + position)));
        }

    }
}
