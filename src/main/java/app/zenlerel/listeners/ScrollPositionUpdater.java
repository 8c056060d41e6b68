/*
 * Records the OperazioniVeloci list's scroll offset as the first visible position times
 * scrollWidth; for example, position 2 with scrollWidth 300 gives 600. It then redraws the page
 * indicator and unblocks scrolling.
 */
package app.zenlerel.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;

public final class ScrollPositionUpdater implements Runnable {
    public final OperazioniVelociActivity activity;

    public ScrollPositionUpdater(OperazioniVelociActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) activity.mBinding.recyclerView.getLayoutManager();
        activity.mRVscrollPosition = layoutManager.findFirstVisibleItemPosition() * activity.scrollWidth;
        // Invalidation goes through runOnUiThread so the redraw happens on the main thread.
        activity.runOnUiThread(activity.mBinding.circlePageIndicator::invalidate);
        activity.mBlockRecyclerViewScrolling = false;
    }
}
