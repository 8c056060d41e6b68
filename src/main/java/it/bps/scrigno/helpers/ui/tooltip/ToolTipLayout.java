/*
 * A RelativeLayout that hosts tooltip containers and places each one beside its anchor view.
 * addTooltip records the container in tooltips, adds its view as a child and registers a
 * ToolTipPreDrawListener. onLayout then walks the tooltips list and positions each container and
 * its pointer from screen coordinates. hideTooltips empties the list first, so later layouts stop
 * repositioning, then fades every child to transparent and passes the faded views to
 * ToolTipHideListener.
 */
package it.bps.scrigno.helpers.ui.tooltip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import app.core.tooltip.ToolTipContainer;
import app.core.tooltip.ToolTipDismissListener;
import app.core.tooltip.ToolTipHideListener;
import app.core.tooltip.ToolTipPreDrawListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolTipLayout extends RelativeLayout {
    /**
     * The default value is set to 0
     */
    public static final int DEFAULT_FLAGS = 0;
    public List<ToolTipContainer> tooltips = new ArrayList<>();
    public boolean dismissable;
    public Map<ToolTipContainer, Float> tooltipWeights = new HashMap<>();
    public DismissListener dismissListener;

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public ToolTipLayout(Context context) {
        this(context, null);
    }

    public ToolTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only animated containers get a click listener here, which dismisses through
     * ToolTipDismissListener. Each call registers another pre-draw listener, so several tooltips
     * register several listeners.
     */
    public void addTooltip(final ToolTipContainer container) {
        tooltips.add(container);

        final View view = container.container;

        if (container.animated) {
            view.setOnClickListener(new ToolTipDismissListener(this));
        }

        addView(view);
        // The layout request makes onLayout run again, which positions the newly added container.
        requestLayout();

        getViewTreeObserver().addOnPreDrawListener(new ToolTipPreDrawListener(this));
    }

    /**
     * Clearing the list before the fade means onLayout stops moving the containers while they
     * fade. The fade applies to every child, not only tooltip views. With no children the set
     * starts with no animators.
     */
    public void hideTooltips() {
        tooltips.clear();

        final List<View> views = new ArrayList<>();

        final List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            final ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(getChildAt(i), View.ALPHA, 0f);
            animators.add(hideAnimator);
            views.add(getChildAt(i));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new ToolTipHideListener(this, views));
        animatorSet.start();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Both the anchor and this layout are read in screen coordinates, so their difference is
        // the anchor's position inside this layout. For example, an anchor at (300, 500) and a
        // layout at (0, 200) give x=300, y=300.
        int[] root = new int[2];
        getLocationOnScreen(root);

        for (ToolTipContainer container : tooltips) {
            int[] anchor = new int[2];

            if (container.getAnchor() != null) {
                container.getAnchor().getLocationOnScreen(anchor);
            } else {
                // Without an anchor, the reference point is half of this layout's own screen
                // position. A layout at (0, 200) gives (0, 100), which becomes x=0, y=-100 after
                // the subtraction.
                anchor[0] = root[0] / 2;
                anchor[1] = root[1] / 2;
            }

            int x = anchor[0] - root[0];
            int y = anchor[1] - root[1];

            // Vertical gravity is tested first, so TOP combined with LEFT applies only the TOP
            // shift. TOP lifts the container by its own height: in the example, a 120-pixel
            // container gets y=180. BOTTOM moves it below the anchor, LEFT moves it left by its
            // own width, and RIGHT moves it past the anchor's width.
            if ((container.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                y = y - container.container.getHeight();
            } else if ((container.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                if (container.getAnchor() != null) y = y + container.getAnchor().getHeight();
            } else if ((container.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                x = x - container.container.getWidth();
            } else if ((container.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                if (container.getAnchor() != null) x = x + container.getAnchor().getWidth();
            }

            View pv = container.pointer;
            // For vertical placements the pointer is centred on the anchor horizontally. For
            // example, x=300, anchor width 80 and pointer width 20 give a pointer x of 300 + 40 -
            // 10 = 330.
            if (Gravity.isVertical(container.gravity)) {
                pv.setX(x + (container.getAnchor() != null ? container.getAnchor().getWidth() : 0) / 2 - pv.getWidth() / 2);
                container.container.setY(y);
            } else {
                // For horizontal placements the container is centred on the anchor vertically and
                // the pointer inside the container. For example, y=300, anchor height 60 and
                // container height 100 give a container y of 300 + 30 - 50 = 280.
                container.container.setY(y + (container.getAnchor() != null ? container.getAnchor().getHeight() : 0) / 2 - container.container.getHeight() / 2);
                container.container.setX(x);
                container.pointer.setY(container.container.getHeight() / 2 - container.pointer.getHeight() / 2);
            }
        }
    }

    public interface DismissListener {
        public void onDismiss();
    }

}
