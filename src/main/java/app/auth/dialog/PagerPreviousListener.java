/*
 * Click handler for the wizard's back button: it moves the dialog's ViewPager back one page with
 * smooth scrolling and changes the visibility of the two buttons it holds.
 */
package app.auth.dialog;

import android.view.View;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class PagerPreviousListener implements View.OnClickListener {

    public final BPSTextButton b1, b2;
    public final OtpWizardDialog dialog;

    public PagerPreviousListener(OtpWizardDialog dialog, BPSTextButton b1, BPSTextButton b2) {
        this.dialog = dialog;
        this.b1 = b1;
        this.b2 = b2;
    }

    @Override
    public void onClick(View v) {

        int i = dialog.viewPager.getCurrentItem();
        // the first page has no previous page
        if (i != 0) {

            // Example: from page 2 a tap goes to page 1 and shows b1; from page 1 it goes to page
            // 0 and hides b2; indexes above 2 change nothing.
            if (i == 2) {
                dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() - 1, true);
                b1.setVisibility(View.VISIBLE);
            }

            if (i == 1) {
                dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() - 1, true);
                b2.setVisibility(View.GONE);
            }
        }
    }
}
