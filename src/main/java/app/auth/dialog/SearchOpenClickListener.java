/*
 * Turns a BPSSearchBar's search mode on when tapped.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSSearchBar;

public final class SearchOpenClickListener implements View.OnClickListener {
  public final BPSSearchBar searchBar;

  public SearchOpenClickListener(BPSSearchBar searchBar) {
    this.searchBar = searchBar;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // A bar that is already active is left alone, so repeated taps do not call
      // setSearchActive(true) again.
      if (!searchBar.searchActive) {
        searchBar.setSearchActive(true);
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
