/*
 * A touch listener on a contact-edit fragment that hides the fragment's visible tooltips and
 * always consumes the touch.
 */
package app.rubrica.contactdetail;

import android.view.MotionEvent;
import android.view.View;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class TooltipTouchListener implements View.OnTouchListener {
    public final RubricaModifyDetailFragment fragment;

    public TooltipTouchListener(RubricaModifyDetailFragment rubricaModifyDetailFragment) {
        this.fragment = rubricaModifyDetailFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RubricaModifyDetailFragment rubricaModifyDetailFragment = this.fragment;
        // Both branches return true, so the touch is never passed on, even when no tooltip is
        // showing.
        if (rubricaModifyDetailFragment.tooltipContainer.getChildCount() == 0) {
            return true;
        }
        // Reached only when the tooltip container has at least one child.
        rubricaModifyDetailFragment.tooltipContainer.hideTooltips();
        return true;
    }
}
