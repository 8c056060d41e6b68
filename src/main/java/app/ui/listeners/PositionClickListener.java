/*
 * Click listener that passes its stored item position and the clicked view to a handler, wrapped
 * between enter and exit callback hooks.
 */
package app.ui.listeners;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class PositionClickListener implements View.OnClickListener {


	public final ItemClickHandler handler;
	public final int position;

	public PositionClickListener(ItemClickHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Callback.onClick_ENTER(view);
		// The finally block runs the exit hook even when the handler throws.
		try {
			handler.onItemClick(position, view);
		} finally {
			Callback.onClick_EXIT();
		}
	}


	public interface ItemClickHandler {
		void onItemClick(int position, View item);
	}
}
