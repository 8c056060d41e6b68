/*
 * Click handler for the right arrow of the share dialog. It moves the owner's currentPosition
 * forward by one, moves the pager there, sets the title from the list at that index and refreshes
 * the arrows.
 */
package app.features.dispositiva;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import java.util.List;

public class NextSentenceClickListener implements View.OnClickListener {
	public final List sentences;
	public final ImageButton leftButton;
	public final ImageButton rightButton;
	public final ViewPager pager;

	public final TextView titleView;

	public final CondividiDialogFragment owner;

	@Override
	public void onClick(View v) {
		Callback.onClick_ENTER(v);
		try {
			// The bound is the label list size, not the pager count. With two labels, a click at 0
			// moves to 1, and a click at 1 changes nothing, arrows included.
			if (this.owner.currentPosition < this.sentences.size() - 1) {
				++this.owner.currentPosition;
				// Changing the pager's item also fires its page-change listener, which repeats the
				// title and arrow update.
				this.pager.setCurrentItem(this.owner.currentPosition);
				this.titleView.setText((CharSequence) this.sentences.get(this.owner.currentPosition));
				this.owner.updateArrows(this.leftButton, this.rightButton, this.pager);
			}
		} finally {
			Callback.onClick_EXIT();
		}
	}

	public NextSentenceClickListener(CondividiDialogFragment owner, List sentences, ViewPager pager, TextView titleView, ImageButton leftButton, ImageButton rightButton) {
		this.owner = owner;
		this.sentences = sentences;
		this.pager = pager;
		this.titleView = titleView;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}
}
