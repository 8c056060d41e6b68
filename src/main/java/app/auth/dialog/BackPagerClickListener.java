/*
 * Steps a WizardDialog's ViewPager back one page on click and adjusts two wizard buttons to suit
 * the page reached. On the first page nothing moves.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class BackPagerClickListener implements View.OnClickListener {

  public final WizardDialog pagerHost;
  public final BPSTextButton firstButton;
  public final BPSTextButton secondButton;

  public BackPagerClickListener(
      WizardDialog pagerHost, BPSTextButton firstButton, BPSTextButton secondButton) {
    this.pagerHost = pagerHost;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // Page 1 goes to 0 and hides secondButton, and page 2 goes to 1 and shows firstButton. Index
      // 0 and any other value change nothing. The smooth-scroll flag animates the move.
      switch (pagerHost.viewPager.getCurrentItem()) {
        case 0:
          break;
        case 1:
          pagerHost.viewPager.setCurrentItem(pagerHost.viewPager.getCurrentItem() - 1, true);
          secondButton.setVisibility(View.GONE);
          break;
        case 2:
          pagerHost.viewPager.setCurrentItem(pagerHost.viewPager.getCurrentItem() - 1, true);
          firstButton.setVisibility(View.VISIBLE);
          break;
      }
    } finally {
      // The finally block closes the Dynatrace action even when paging or a visibility change
      // throws.
      Callback.onClick_EXIT();
    }
  }
}
