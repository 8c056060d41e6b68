/*
 * Moves a WizardDialog's ViewPager forward one page on click and updates two buttons for the page
 * reached. The last page, index 2, does not advance.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class ForwardPagerClickListener implements View.OnClickListener {

  public final WizardDialog pagerHost;
  public final BPSTextButton firstButton;
  public final BPSTextButton secondButton;

  public ForwardPagerClickListener(
      WizardDialog pagerHost, BPSTextButton firstButton, BPSTextButton secondButton) {
    this.pagerHost = pagerHost;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // Page 0 goes to 1 and shows firstButton, and page 1 goes to 2 and hides secondButton. Index
      // 2 or any other value leaves the pager as it is.
      switch (pagerHost.viewPager.getCurrentItem()) {
        case 0:
          pagerHost.viewPager.setCurrentItem(pagerHost.viewPager.getCurrentItem() + 1, true);
          firstButton.setVisibility(View.VISIBLE);
          break;
        case 1:
          pagerHost.viewPager.setCurrentItem(pagerHost.viewPager.getCurrentItem() + 1, true);
          secondButton.setVisibility(View.GONE);
          break;
        case 2:
          break;
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
