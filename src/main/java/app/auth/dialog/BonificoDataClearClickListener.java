/*
 * Clear button for a SelectorDataWithDeleteBonifico: each click sets the selector's selected data
 * to null, inside Dynatrace click tracking.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.SelectorDataWithDeleteBonifico;

public final class BonificoDataClearClickListener implements View.OnClickListener {
  public final SelectorDataWithDeleteBonifico bonificoSelector;

  public BonificoDataClearClickListener(SelectorDataWithDeleteBonifico bonificoSelector) {
    this.bonificoSelector = bonificoSelector;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // Passing null is how this listener empties the selection, and the selector reacts to it
      // from there.
      bonificoSelector.setDataSelected(null);
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
