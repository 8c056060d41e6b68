/*
 * Click handler that empties the text of a PlaceAutocompleteFragment, wrapped in instrumentation
 * enter and exit hooks.
 */
package app.places.autocomplete;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

public final class ClearTextClickListener
        implements View.OnClickListener {

    public final PlaceAutocompleteFragment fragment;

    public ClearTextClickListener(PlaceAutocompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        Callback.onClick_ENTER(paramView);
        try {
            this.fragment.setText("");
        } finally {
            // Runs in finally, so the exit hook follows the enter hook even if setText throws.
            Callback.onClick_EXIT();
        }
    }
}
