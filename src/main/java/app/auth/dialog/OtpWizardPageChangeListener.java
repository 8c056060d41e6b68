/*
 * Keeps the wizard's footer buttons in step with the pager position, based on the dialog's current
 * item rather than the callback arguments. With OtpWizardDialog's wiring, the first to fourth
 * buttons are back, forward, alternate-forward and confirm. Page 0 shows alternate-forward only,
 * page 1 shows back and forward, and any later page shows back and confirm.
 */
package app.auth.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class OtpWizardPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OtpWizardDialog dialog;
    public final BPSTextButton firstButton;
    public final BPSTextButton secondButton;
    public final BPSTextButton thirdButton;
    public final BPSTextButton fourthButton;

    public OtpWizardPageChangeListener(OtpWizardDialog dialog, BPSTextButton firstButton, BPSTextButton secondButton, BPSTextButton thirdButton, BPSTextButton fourthButton) {
        this.dialog = dialog;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public void onPageSelected(int i) {
        Callback.onPageSelected_ENTER(i);

        try {
            // The switch reads getCurrentItem and ignores the i argument.
            switch (dialog.viewPager.getCurrentItem()) {
                case 0:
                    firstButton.setVisibility(View.GONE);
                    secondButton.setVisibility(View.GONE);
                    thirdButton.setVisibility(View.VISIBLE);
                    fourthButton.setVisibility(View.GONE);
                    break;
                case 1:
                    firstButton.setVisibility(View.VISIBLE);
                    secondButton.setVisibility(View.VISIBLE);
                    thirdButton.setVisibility(View.GONE);
                    fourthButton.setVisibility(View.GONE);
                    break;
                // The default branch covers page 2 and any higher index.
                default:
                    firstButton.setVisibility(View.VISIBLE);
                    secondButton.setVisibility(View.GONE);
                    thirdButton.setVisibility(View.GONE);
                    fourthButton.setVisibility(View.VISIBLE);
            }
        } finally {
            Callback.onPageSelected_EXIT();
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Runs on every scroll frame, so button visibility follows the current item while
        // dragging. On pages 0 and 1 this method leaves fourthButton as it is, so it changes only
        // when onPageSelected runs.
        switch (dialog.viewPager.getCurrentItem()) {
            case 0:
                firstButton.setVisibility(View.GONE);
                secondButton.setVisibility(View.GONE);
                thirdButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
                thirdButton.setVisibility(View.GONE);
                break;
            default:
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.GONE);
                thirdButton.setVisibility(View.GONE);
                fourthButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A change in scroll state needs no button update.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
