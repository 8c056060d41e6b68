/*
 * Closes a BPSSearchBar: it reports an empty query to the bar's listener, if any, then turns
 * search mode off.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSSearchBar;

public final class SearchCloseClickListener implements View.OnClickListener {
  public final BPSSearchBar searchBar;

  public SearchCloseClickListener(BPSSearchBar searchBar) {
    this.searchBar = searchBar;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      BPSSearchBar.OnQueryTextListener searchListener = searchBar.queryListener;
      if (searchListener != null) {
        // The empty-string change is sent before deactivation, so the listener sees the cleared
        // query while the bar is still active.
        searchListener.onQueryTextChange("");
      }
      searchBar.setSearchActive(false);
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
