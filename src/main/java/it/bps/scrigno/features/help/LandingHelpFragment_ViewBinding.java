/*
 * Binds LandingHelpFragment's view fields and back button from an inflated view and clears them
 * again in unbind. The constructor looks up each id with findRequiredViewAsType, which fails if a
 * view is missing or has the wrong type. It also wires the back button to target.back through a
 * debouncing listener. unbind can run only once: it nulls the stored target first, so a second
 * call throws IllegalStateException.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tabhelp.TabHelpSelector;
import it.popso.SCRIGNOapp.R;

public class LandingHelpFragment_ViewBinding implements Unbinder {
    private LandingHelpFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View view7f0a0256;

    @UiThread
    public LandingHelpFragment_ViewBinding(final LandingHelpFragment target, View source) {
        this.target = target;

        View view;
        target.titolo = Utils.findRequiredViewAsType(source, R.id.dettaglio_titolo, "field 'titolo'", BPSTextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view_landing_help, "field 'scrollview'", ScrollView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_landing_help, "field 'll'", LinearLayout.class);
        target.selettoreFiltri = Utils.findRequiredViewAsType(source, R.id.tab_help_selector, "field 'selettoreFiltri'", TabHelpSelector.class);
        target.containerBlocca = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment_landing_help_blocca, "field 'containerBlocca'", ViewGroup.class);
        target.containerChiama = Utils.findRequiredViewAsType(source, R.id.container_sub_fragment_landing_help_chiama, "field 'containerChiama'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "method 'back'");
        view7f0a0256 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
        // back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingHelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titolo = null;
        target.scrollview = null;
        target.ll = null;
        target.selettoreFiltri = null;
        target.containerBlocca = null;
        target.containerChiama = null;

        // Removing the listener also drops the reference its anonymous class holds to the
        // fragment.
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
    }
}
