/*
 * Resets a SelectorDataWithDelete by setting its selected data to null on each click. The call is
 * bracketed by Dynatrace tracking, so the action is closed even if it throws.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;

public final class DataSelectionClearClickListener implements View.OnClickListener {
  public final SelectorDataWithDelete selector;

  public DataSelectionClearClickListener(SelectorDataWithDelete selector) {
    this.selector = selector;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      selector.setDataSelected(null);
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
