/*
 * Confirm handler for a WizardDialog whose pager adapter is a DispositivePagerAdapter. It hides
 * the keyboard of the adapter's activity and fires the adapter's listenerPrimary with null.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class PagerAdapterClickListener implements View.OnClickListener {
  public final WizardDialog pagerHost;

  public PagerAdapterClickListener(WizardDialog pagerHost) {
    this.pagerHost = pagerHost;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // The cast assumes the pager's adapter is a DispositivePagerAdapter. The adapter is fetched
      // again on each click, not cached.
      DispositivePagerAdapter adapter = (DispositivePagerAdapter) pagerHost.viewPager.getAdapter();
      Utils.hideKeyboard(adapter.activity);
      ResultCallback confirmCallback = adapter.listenerPrimary;
      if (confirmCallback != null) {
        confirmCallback.onResult(null);
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
