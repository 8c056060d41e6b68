/*
 * Forward handler for SignatureActionSheetDialog's pager. From page 0 or 1 it moves ahead one page
 * with animation and updates one button; every other page does nothing.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class WizardForwardAltClickListener implements View.OnClickListener {
    public final SignatureActionSheetDialog wizard;
    public final BPSTextButton firstButton;
    public final BPSTextButton secondButton;

    public WizardForwardAltClickListener(SignatureActionSheetDialog wizard, BPSTextButton firstButton, BPSTextButton secondButton) {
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
                    // Going from page 0 to page 1 shows firstButton.
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() + 1, true);
                    this.firstButton.setVisibility(View.VISIBLE);
                    break;
                // Going from page 1 to page 2 hides secondButton. The fall-through into the empty
                // default changes nothing.
                case 1:
                    this.wizard.pager.setCurrentItem(this.wizard.pager.getCurrentItem() + 1, true);
                    this.secondButton.setVisibility(View.GONE);
                default:
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
