/*
 * Connects the fragment's three view fields to the inflated layout and routes back-button clicks
 * to back(), then undoes this in unbind. Each lookup throws if its id is absent, so the layout
 * must contain all three views. The back button is also kept in a field of its own so unbind can
 * remove its click listener.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class CondizioniUtilizzoFragment_ViewBinding implements Unbinder {
    private CondizioniUtilizzoFragment target;

    /**
     * Back button reference, kept only so unbind can detach its listener.
     */
    private View view7f0a0256;

    @UiThread
    public CondizioniUtilizzoFragment_ViewBinding(final CondizioniUtilizzoFragment target, View source) {
        this.target = target;

        View view;
        target.webViewCondizioniUtilizzo = Utils.findRequiredViewAsType(source, R.id.webViewCondizioniUtilizzo, "field 'webViewCondizioniUtilizzo'", WebView.class);
        view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'dettaglioBackButton' and method 'back'");
        // The single view found above is both cast into the fragment field and given the listener
        // below.
        target.dettaglioBackButton = Utils.castView(view, R.id.dettaglio_back_button, "field 'dettaglioBackButton'", ImageView.class);
        view7f0a0256 = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread has run again, so
        // a fast double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.titoloCondizioniUtilizzo = Utils.findRequiredViewAsType(source, R.id.titolo_condizioni_utilizzo, "field 'titoloCondizioniUtilizzo'", BPSTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CondizioniUtilizzoFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewCondizioniUtilizzo = null;
        target.dettaglioBackButton = null;
        target.titoloCondizioniUtilizzo = null;

        // Removing the listener drops the anonymous class's hold on the fragment from the view.
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
    }
}
