/*
 * Alternate-forward handler for OtpWizardDialog's pager. Page 0 moves to page 1 and shows
 * firstButton, page 1 moves to page 2 and hides secondButton, and page 2 or higher does nothing.
 * With the dialog's wiring, firstButton is the back button and secondButton is the forward button.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class WizardForwardSecondClickListener implements View.OnClickListener {
    public final OtpWizardDialog wizard;
    public final BPSTextButton firstButton;
    public final BPSTextButton secondButton;

    public WizardForwardSecondClickListener(OtpWizardDialog wizard, BPSTextButton firstButton, BPSTextButton secondButton) {
        this.wizard = wizard;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        int currentPage;
        try {
            // The page is read once, before moving. After page 0 moves to page 1, the second check
            // still sees 0, so one click advances only one page.
            currentPage = wizard.viewPager.getCurrentItem();
            if (currentPage != 2) {
                if (currentPage == 0) {
                    this.wizard.viewPager.setCurrentItem(this.wizard.viewPager.getCurrentItem() + 1, true);
                    this.firstButton.setVisibility(View.VISIBLE);

                }
                if (currentPage == 1) {
                    this.wizard.viewPager.setCurrentItem(this.wizard.viewPager.getCurrentItem() + 1, true);
                    this.secondButton.setVisibility(View.GONE);
                }
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
