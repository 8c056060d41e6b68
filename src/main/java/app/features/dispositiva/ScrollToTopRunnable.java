/*
 * Smoothly scrolls the fragment's scroll view back to the top, by the amount it is currently
 * scrolled.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.ScrollingNestedParentFragment;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;

public final class ScrollToTopRunnable implements Runnable {
	public final ScrollingNestedParentFragment fragment;

	@Override
	public final void run() {
		final ScrollingNestedParentFragment fragment = this.fragment;

		final ObservableScrollView scrollView = fragment.mScrollVIew;
		final int scrollY = scrollView.getCurrentScrollY();
		final int dx = 0;

		// Scrolls only when below the top: at scrollY 240 it scrolls by -240 to reach 0, and at 0
		// it does nothing.
		if (scrollY > 0)
			scrollView.smoothScrollBy(dx, -scrollY);
	}

	public ScrollToTopRunnable(ScrollingNestedParentFragment fragment) {
		this.fragment = fragment;
	}
}
