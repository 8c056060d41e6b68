/*
 * Butter Knife binding that finds the card-protection row of ProfiloSicurezzaFragment and sends
 * its debounced clicks to openProtezioneCarteFragment. It sets no fields on the fragment.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ProfiloSicurezzaFragment_ViewBinding implements Unbinder {
    private ProfiloSicurezzaFragment target;

    private View protezioneCarteContainerView;

    @UiThread
    public ProfiloSicurezzaFragment_ViewBinding(final ProfiloSicurezzaFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: if the layout lacks the row, construction throws.
        view = Utils.findRequiredView(source, R.id.profilo_protezione_carte_container, "method 'openProtezioneCarteFragment'");
        protezioneCarteContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openProtezioneCarteFragment();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Stops a second unbind from running.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Removes the listener so the row no longer holds the fragment.
        protezioneCarteContainerView.setOnClickListener(null);
        protezioneCarteContainerView = null;
    }
}
