/*
 * Keeps four wizard buttons of a SignatureActionSheetDialog in step with the pager's current page.
 * Both onPageScrolled and onPageSelected switch on dialog.pager.getCurrentItem() instead of their
 * position argument. Page 0 shows only the third button, page 1 the first two, and page 2 or any
 * higher index the first and fourth. onPageSelected also sets the fourth button in every branch
 * and is wrapped in Dynatrace tracking.
 */
package app.auth.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSTextButton;

public class SignaturePageChangeListener implements ViewPager.OnPageChangeListener {
  public final SignatureActionSheetDialog dialog;
  public final BPSTextButton firstButton;
  public final BPSTextButton secondButton;
  public final BPSTextButton thirdButton;
  public final BPSTextButton fourthButton;

  public SignaturePageChangeListener(
      SignatureActionSheetDialog dialog,
      BPSTextButton firstButton,
      BPSTextButton secondButton,
      BPSTextButton thirdButton,
      BPSTextButton fourthButton) {
    this.dialog = dialog;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // While scrolling, the last button's visibility is only changed past the middle page
    switch (dialog.pager.getCurrentItem()) {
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
      // Index 2 and any unexpected index share one branch, so extra pages would keep the last-page
      // layout.
      case 2:
      default:
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.GONE);
        thirdButton.setVisibility(View.GONE);
        fourthButton.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onPageSelected(int position) {
    Callback.onPageSelected_ENTER(position);
    try {
      // Example: selecting page 1 leaves firstButton and secondButton visible and hides
      // thirdButton and fourthButton. Selecting page 2 swaps secondButton for fourthButton.
      switch (dialog.pager.getCurrentItem()) {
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
        case 2:
        default:
          firstButton.setVisibility(View.VISIBLE);
          secondButton.setVisibility(View.GONE);
          thirdButton.setVisibility(View.GONE);
          fourthButton.setVisibility(View.VISIBLE);
          break;
      }
    } finally {
      Callback.onPageSelected_EXIT();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
}
