/*
 * Back-button handler for SignatureActionSheetDialog's pager. From page 1 or 2 it moves back one
 * page with animation and updates one button; page 0 and any higher page do nothing.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class WizardBackClickListener implements View.OnClickListener {
    public final SignatureActionSheetDialog wizard;
    public final BPSTextButton firstButton;
    public final BPSTextButton secondButton;

    public WizardBackClickListener(SignatureActionSheetDialog wizard, BPSTextButton firstButton, BPSTextButton secondButton) {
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
                    break;
                // Going from page 1 to page 0 hides secondButton.
                case 1:
                    // The target index is read again from the pager, so here it is 1 - 1 = 0.
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() - 1, true);
                    this.secondButton.setVisibility(View.GONE);
                    break;
                // Going from page 2 to page 1 shows firstButton. The fall-through into the empty
                // default changes nothing.
                case 2:
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() - 1, true);
                    this.firstButton.setVisibility(View.VISIBLE);
                default:
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
