/*
 * Builds the view for one tooltip: a LinearLayout holding a ToolTipPointerView and the target
 * view, with their order and orientation set by the gravity. ToolTipBuilder collects the context,
 * views, gravity, sizes and animation flag in public fields. Its build() passes itself to the
 * private constructor, which lays out the container at once. Target and anchor are held only
 * through weak references, while container and pointer are strong fields.
 */
package app.core.tooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.bps.scrigno.helpers.ui.tooltip.ToolTipPointerView;

import java.lang.ref.WeakReference;

/**
 * Data container for a tooltip
 */
public class ToolTipContainer {

	public WeakReference<View> anchorRef;
	public View container;
	public WeakReference<View> targetRef;
	public ToolTipPointerView pointer;
	public int gravity, pointerSize, size;
	public boolean animated;

	private ToolTipContainer(ToolTipBuilder builder) {
		targetRef = new WeakReference<>(builder.target);
		gravity = builder.gravity;
		pointerSize = builder.pointerSize;
		size = builder.size;
		anchorRef = new WeakReference<>(builder.anchor);

		// The container's width fills the parent only for vertical gravity, where pointer and
		// target are stacked; for horizontal gravity no layout params are set here.
		LinearLayout container = new LinearLayout(builder.context);
		int orientation;
		if (Gravity.isVertical(gravity)) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			container.setLayoutParams(params);
		}
		orientation = Gravity.isHorizontal(gravity) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
		pointer = new ToolTipPointerView(builder.context, pointerSize, gravity);
		if (Gravity.isHorizontal(gravity)) {
			// The pointer is twice as long along the side it points from: with size 10, horizontal
			// gravity gives 10 wide by 20 high, and otherwise 20 wide by 10 high.
			pointer.setLayoutParams(new ViewGroup.LayoutParams(size, size * 2));
		} else {
			pointer.setLayoutParams(new ViewGroup.LayoutParams(size * 2, size));
		}

		container.setOrientation(orientation);
		// RIGHT or BOTTOM puts the pointer before the target, and LEFT or TOP puts it after, so
		// BOTTOM in a vertical layout puts the pointer above the target. Each mask is compared
		// whole, so RIGHT does not match LEFT even though they share the axis bit.
		if ((gravity & Gravity.RIGHT) == Gravity.RIGHT ||
				(gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
			container.addView(pointer);
		}
		// builder.target is read back through the new weak reference right away, so the builder
		// must hold a target view.
		container.addView(targetRef.get());
		if ((gravity & Gravity.LEFT) == Gravity.LEFT ||
				(gravity & Gravity.TOP) == Gravity.TOP) {
			container.addView(pointer);
		}
		this.container = container;
		this.animated = builder.animated;
	}

	public View getAnchor() {
		// Returns null once the anchor view has been collected.
		return anchorRef != null ? anchorRef.get() : null;
	}

	/**
	 * Builder class for the {@link ToolTipContainer}
	 */
	public static class ToolTipBuilder {
		public View target;
		public int gravity;
		public int pointerSize;
		public int size;
		public View anchor;
		public Context context;
		public boolean animated;

		public ToolTipBuilder(Context context) {
			this.context = context;
		}

		public ToolTipContainer build() {
			return new ToolTipContainer(this);
		}

	}

}
