/*
 * On the keyboard search action, passes the search bar's current text, for example "abc", to its
 * query listener's onQueryTextChange when one is set. It always returns false, so the action is
 * never consumed and default handling still runs.
 */
package app.auth.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import it.bps.scrigno.helpers.ui.BPSSearchBar;

import java.util.Objects;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final BPSSearchBar searchBar;

    public SearchSubmitListener(BPSSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Objects.requireNonNull(searchBar);
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchBar.queryListener != null) {
            searchBar.queryListener.onQueryTextChange(textView.getText().toString());
        }
        return false;
    }
}
