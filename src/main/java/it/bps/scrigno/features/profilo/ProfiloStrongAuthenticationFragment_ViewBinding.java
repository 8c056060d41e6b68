/*
 * Connects the strong-authentication fragment to its layout: the constructor looks up each
 * required view by id in `source`, casts it to its declared type and stores it in the fragment's
 * public fields. It also attaches a click handler to the back button that calls `back()` on the
 * fragment. `unbind()` reverses all of this. It may run only once, because the cleared `target` is
 * what marks the bindings as already released.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ProfiloStrongAuthenticationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind()`; `unbind()` checks this to detect a second call.
     */
    private ProfiloStrongAuthenticationFragment target;

    /**
     * Kept so that `unbind()` can detach the click listener from the same view it was set on.
     */
    private View viewDettaglioBackButton;

    @UiThread
    public ProfiloStrongAuthenticationFragment_ViewBinding(final ProfiloStrongAuthenticationFragment target, View source) {
        this.target = target;

        View view;
        target.switchLightStrong = Utils.findRequiredViewAsType(source, R.id.switch_light_strong, "field 'switchLightStrong'", CheckBoxImageInterrutoreView.class);
        target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
        target.textViewIniziale = Utils.findRequiredViewAsType(source, R.id.profilo_text_view_iniziale, "field 'textViewIniziale'", BPSTextView.class);
        target.textViewMiddle = Utils.findRequiredViewAsType(source, R.id.profilo_text_view_middle, "field 'textViewMiddle'", BPSTextView.class);
        target.textViewFinal = Utils.findRequiredViewAsType(source, R.id.profilo_text_view_final, "field 'textViewFinal'", BPSTextView.class);
        // Looked up once as a plain `View` so the same instance can both be cast into `backBtn`
        // and receive the click listener.
        view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'backBtn' and method 'back'");
        target.backBtn = Utils.castView(view, R.id.dettaglio_back_button, "field 'backBtn'", ImageView.class);
        viewDettaglioBackButton = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps call
        // `back()` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfiloStrongAuthenticationFragment target = this.target;
        // A second call finds `target` already null and fails here instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switchLightStrong = null;
        target.tooltipContainer = null;
        target.textViewIniziale = null;
        target.textViewMiddle = null;
        target.textViewFinal = null;
        target.backBtn = null;

        // Removing the listener drops its captured reference to the fragment, so the view no
        // longer keeps the fragment reachable.
        viewDettaglioBackButton.setOnClickListener(null);
        viewDettaglioBackButton = null;
    }
}
