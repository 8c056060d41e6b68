/*
 * Click handler for the left arrow. When the position is above 0, it steps the owner's
 * currentPosition back by one and moves the pager and title to match; it then refreshes the
 * arrows.
 */
package app.features.dispositiva;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import java.util.List;

public class PreviousSentenceClickListener implements View.OnClickListener {
	public final List sentences;
	public final ImageButton prevButton;
	public final ImageButton nextButton;
	public final ViewPager pager;

	public final TextView titleView;

	public final CondividiDialogFragment owner;

	@Override
	public void onClick(View v) {
		Callback.onClick_ENTER(v);
		try {
			// At position 0 nothing moves, but the arrows are still refreshed, because
			// updateArrows sits outside this check.
			if (this.owner.currentPosition > 0) {
				--this.owner.currentPosition;
				this.pager.setCurrentItem(this.owner.currentPosition);
				this.titleView.setText((CharSequence) this.sentences.get(this.owner.currentPosition));
			}

			this.owner.updateArrows(this.prevButton, this.nextButton, this.pager);
		} finally {
			Callback.onClick_EXIT();
		}

	}

	/**
	 * The parameter order differs from NextSentenceClickListener: the pager and title come before
	 * the list.
	 */
	public PreviousSentenceClickListener(CondividiDialogFragment owner, ViewPager pager, TextView titleView, List sentences, ImageButton prevButton, ImageButton nextButton) {
		this.owner = owner;
		this.pager = pager;
		this.titleView = titleView;
		this.sentences = sentences;
		this.prevButton = prevButton;
		this.nextButton = nextButton;
	}
}
