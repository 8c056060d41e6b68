package app.zenlerel.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;

public final class ScrollPositionUpdater implements Runnable {
    public final OperazioniVelociActivity.ActivityHelper owner;

    public ScrollPositionUpdater(OperazioniVelociActivity.ActivityHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) owner.activity.mBinding.recyclerView.getLayoutManager();
        // Stores the product of the layout manager's B1() and scrollWidth, e.g. 3 × 120 = 360.
        owner.activity.mRVscrollPosition = layoutManager.B1() * owner.activity.scrollWidth;
        // Posted through runOnUiThread so the redraw happens on the UI thread whichever thread
        // runs this.
        owner.activity.runOnUiThread(owner.activity.mBinding.indicatorView::invalidate);
        // Scrolling is unblocked only after the new position is stored.
        owner.activity.mBlockRecyclerViewScrolling = false;
    }
}
