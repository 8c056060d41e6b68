/*
 * Click handler for the wizard's next button: it advances the dialog's ViewPager one page with
 * smooth scrolling and changes the visibility of the two buttons it holds.
 */
package app.auth.dialog;

import android.view.View;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class PagerNextListener implements View.OnClickListener {

    public final BPSTextButton b1, b2;
    public final OtpWizardDialog dialog;

    public PagerNextListener(OtpWizardDialog dialog, BPSTextButton b1, BPSTextButton b2) {
        this.dialog = dialog;
        this.b1 = b1;
        this.b2 = b2;
    }

    @Override
    public void onClick(View v) {

        int i = dialog.viewPager.getCurrentItem();
        // the last page has no next page
        if (i != 2) {
            // Example: on page 0 a tap moves to page 1 and shows b1; on page 1 it moves to page 2
            // and hides b2; other indexes change nothing.
            if (i == 0) {
                dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() + 1, true);
                b1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() + 1, true);
                b2.setVisibility(View.GONE);
            }
        }
    }
}
