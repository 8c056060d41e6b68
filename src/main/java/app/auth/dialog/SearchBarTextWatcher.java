/*
 * TextWatcher that forwards each edited search text to a BPSSearchBar's query listener and shows
 * or hides the bar's cancel button depending on whether such a listener is set.
 */
package app.auth.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import it.bps.scrigno.features.rubrica.RubricaListFragment;
import it.bps.scrigno.helpers.ui.BPSSearchBar;
import it.popso.SCRIGNOapp.R;

public class SearchBarTextWatcher implements TextWatcher {

    public final BPSSearchBar searchBar;

    public SearchBarTextWatcher(BPSSearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The cancel button is looked up in awakeView while the edit field comes from the bar
        // itself; both lookups repeat on every change.
        ImageView cancelButton = searchBar.awakeView.findViewById(R.id.cancel_button);
        EditText searchTextfield = searchBar.findViewById(R.id.search_bar_edit);

        BPSSearchBar.OnQueryTextListener listener = searchBar.queryListener;
        // The button's visibility depends only on whether a query listener is set, not on the
        // text; an empty string still shows the button.
        if (listener != null) {
            final String s = editable.toString();

            listener.onQueryTextChange(s);

            cancelButton.setVisibility(View.VISIBLE);

            // A new ClearTextListener replaces the previous one on each change, so typing "ab"
            // installs two in turn and only the last remains.
            cancelButton.setOnClickListener(new ClearTextListener(searchTextfield, cancelButton));
        } else {

            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // NOP
    }
}
