/*
 * Keeps the share dialog in step with swipes. On each selected page it stores the position in the
 * owner's currentPosition, sets the title from the label list and refreshes the arrows.
 */
package app.features.dispositiva;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import java.util.List;

public class SentencePageChangeListener implements ViewPager.OnPageChangeListener {
	public final List sentences;
	public final ImageButton prevButton;
	public final ImageButton nextButton;
	public final ViewPager pager;
	public final TextView titleView;
	public final CondividiDialogFragment owner;

	@Override
	public void onPageSelected(int position) {
		// The enter and exit hooks wrap the body in try/finally, so the exit hook always runs.
		Callback.onPageSelected_ENTER(position);
		try {
			// This also runs after the arrow handlers change the pager item, when the position
			// already matches. The list needs an entry for every pager position, or get throws.
			this.owner.currentPosition = position;
			this.titleView.setText((CharSequence) this.sentences.get(this.owner.currentPosition));
			this.owner.updateArrows(this.prevButton, this.nextButton, this.pager);
		} finally {
			Callback.onPageSelected_EXIT();
		}

	}

	/**
	 * Scroll progress and scroll state are not used; only the final selection changes anything.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	public SentencePageChangeListener(CondividiDialogFragment owner, TextView titleView, List sentences, ImageButton prevButton, ImageButton nextButton, ViewPager pager) {
		this.owner = owner;
		this.titleView = titleView;
		this.sentences = sentences;
		this.prevButton = prevButton;
		this.nextButton = nextButton;
		this.pager = pager;
	}
}
