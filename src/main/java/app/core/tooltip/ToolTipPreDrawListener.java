/*
 * Pre-draw listener that shows a ToolTipLayout's tooltips in two passes, using the layout's
 * dismissable flag as the pass toggle. The first call records each tooltip's position into
 * tooltipWeights and cancels that frame. The second call unregisters the listener, resets the flag
 * and fades all the containers in together.
 */
package app.core.tooltip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

import java.util.ArrayList;

/**
 * Pre-draw listener: the first pass records each tooltip's position and
 * skips the frame, the second pass fades the tooltips in.
 */
public class ToolTipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

   public final ToolTipLayout layout;

   public ToolTipPreDrawListener(ToolTipLayout layout) {
      this.layout = layout;
   }

   @Override
   public boolean onPreDraw() {
      if (!layout.dismissable) {
         layout.dismissable = true;
         // Clearing first means the map holds entries only for the tooltips present now.
         layout.tooltipWeights.clear();
         for (ToolTipContainer tooltip : layout.tooltips) {
            // Vertical gravity weights a tooltip by its Y, and any other gravity by its X.
            float weight = Gravity.isVertical(tooltip.gravity) ?
                  tooltip.container.getY() :
                  tooltip.container.getX();
            layout.tooltipWeights.put(tooltip, weight);
         }
         // Returning false skips this frame, so positions are recorded before anything is drawn.
         return false;
      } else {
         layout.dismissable = false;
         layout.getViewTreeObserver().removeOnPreDrawListener(this);
         ArrayList<Animator> animators = new ArrayList<>();
         for (ToolTipContainer tooltip : layout.tooltips) {
            // Alpha is set to 0 before the animators start, so no container shows at full opacity
            // first.
            tooltip.container.setAlpha(0);
            animators.add(ObjectAnimator.ofFloat(tooltip.container, View.ALPHA, 0f, 1f));
         }
         AnimatorSet set = new AnimatorSet();
         set.playTogether(animators);
         set.start();
         return true;
      }
   }
}
