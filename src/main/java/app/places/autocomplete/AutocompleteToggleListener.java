/*
 * Click handler for a PlaceAutocompleteFragment that calls zzc on it unless zzb returns true, all
 * inside instrumentation enter and exit hooks.
 */
package app.places.autocomplete;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

public final class AutocompleteToggleListener
        implements View.OnClickListener {

    public final PlaceAutocompleteFragment fragment;

    public AutocompleteToggleListener(PlaceAutocompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        Callback.onClick_ENTER(paramView);
        try {
            if (!PlaceAutocompleteFragment.zzb(this.fragment)) {
                PlaceAutocompleteFragment.zzc(this.fragment);
            }
        } finally {
            // Placed in finally so the exit hook runs even when zzb or zzc throws, which keeps
            // each enter paired with an exit.
            Callback.onClick_EXIT();
        }
    }
}
