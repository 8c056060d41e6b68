/*
 * Keeps the wizard's navigation buttons in step with the ViewPager page. Both callbacks read the
 * pager's current item rather than their arguments and apply a three-way rule. Page 0 shows only
 * the middle button, page 1 shows left and right, and any later page shows left and confirm.
 * onPageScrolled repeats this while a swipe is in progress, but it leaves the confirm button
 * untouched on pages 0 and 1, where onPageSelected hides it.
 */
package app.auth.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BPSTextButton confirmButton;
    public final BPSTextButton leftButton;
    public final BPSTextButton middleButton;
    public final WizardDialog owner;
    public final BPSTextButton rightButton;

    /**
     * WizardDialog passes tvIndietro, tvAvanti, avanti_1_step and tvConferma, in that order.
     */
    public WizardPageChangeListener(WizardDialog wizardDialog, BPSTextButton bPSTextButton, BPSTextButton bPSTextButton2, BPSTextButton bPSTextButton3, BPSTextButton bPSTextButton4) {
        this.owner = wizardDialog;
        this.leftButton = bPSTextButton;
        this.rightButton = bPSTextButton2;
        this.middleButton = bPSTextButton3;
        this.confirmButton = bPSTextButton4;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
        BPSTextButton bPSTextButton;
        int currentItem = this.owner.viewPager.getCurrentItem();
        if (currentItem == 0) {
            this.leftButton.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.GONE);
            bPSTextButton = this.middleButton;
        } else if (currentItem != 1) {
            this.leftButton.setVisibility(View.VISIBLE);
            this.rightButton.setVisibility(View.GONE);
            this.middleButton.setVisibility(View.GONE);
            bPSTextButton = this.confirmButton;
        } else {
            this.leftButton.setVisibility(View.VISIBLE);
            this.rightButton.setVisibility(View.VISIBLE);
            this.middleButton.setVisibility(View.GONE);
            // Returning early skips the shared setVisibility below, so the confirm button keeps
            // whatever state it had.
            return;
        }
        // Shows the middle button on page 0, or the confirm button on later pages.
        bPSTextButton.setVisibility(View.VISIBLE);
    }

    /**
     * Scroll state changes need no button update.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        BPSTextButton bPSTextButton;
        // The Dynatrace exit is in finally, so it runs even if a visibility change throws.
        Callback.onPageSelected_ENTER(i);
        try {
            int currentItem = this.owner.viewPager.getCurrentItem();
            if (currentItem == 0) {
                this.leftButton.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.GONE);
                this.middleButton.setVisibility(View.VISIBLE);
                // Unlike onPageScrolled, selection hides confirm on pages 0 and 1, so it cannot
                // stay visible after moving back from a later page.
                bPSTextButton = this.confirmButton;
                bPSTextButton.setVisibility(View.GONE);
            } else if (currentItem != 1) {
                this.leftButton.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.GONE);
                this.middleButton.setVisibility(View.GONE);
                this.confirmButton.setVisibility(View.VISIBLE);
            } else {
                this.leftButton.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.VISIBLE);
                this.middleButton.setVisibility(View.GONE);
                bPSTextButton = this.confirmButton;
                bPSTextButton.setVisibility(View.GONE);
            }
        } finally {
            Callback.onPageSelected_EXIT();
        }
    }
}
