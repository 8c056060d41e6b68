/*
 * Forward handler for SignatureActionSheetDialog's pager. It moves from page 0 to 1 and shows
 * firstButton, or from page 1 to 2 and hides secondButton; on any other page it returns without
 * changes.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class WizardForwardClickListener implements View.OnClickListener {
    public final SignatureActionSheetDialog wizard;
    public final BPSTextButton firstButton;
    public final BPSTextButton secondButton;

    public WizardForwardClickListener(SignatureActionSheetDialog wizard, BPSTextButton firstButton, BPSTextButton secondButton) {
        this.wizard = wizard;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);

        try {
            switch (this.wizard.pager.getCurrentItem()) {
                case 0:
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() + 1, true);
                    this.firstButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() + 1, true);
                    this.secondButton.setVisibility(View.GONE);
                // Page 1 falls through to this return, and any other page returns here straight
                // away. onClick_EXIT in the finally block still runs on return.
                default:
                    return;
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
