/*
 * Animator listener that acts only when the dismiss animation ends: it removes each view in its
 * list from the ToolTipLayout and then notifies the layout's dismissListener if one is set. Start,
 * cancel and repeat do nothing.
 */
package app.core.tooltip;

import android.animation.Animator;
import android.view.View;

import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

import java.util.List;

/**
 * Animation listener to remove the tooltip views
 * after the dismiss animation
 */
public class ToolTipHideListener implements Animator.AnimatorListener {

	public final ToolTipLayout layout;
	public final List views;

	public ToolTipHideListener(ToolTipLayout layout, List views) {
		this.layout = layout;
		this.views = views;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The raw list is cast to View element by element, so it must contain only views.
		for (View tooltip : (List<View>) views) {
			layout.removeView(tooltip);
		}
		// The listener is read after the views are removed, so onDismiss runs on a layout without
		// them.
		ToolTipLayout.DismissListener dismissListener = layout.dismissListener;
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
