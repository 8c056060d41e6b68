/*
 * Butter Knife binding that finds the views of ProfiloShootsDocuments in the given root and
 * assigns them to its fields. It wires the back button to target.back() through a debouncing click
 * listener. unbind clears every bound field and the listener, and may run only once.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.R;

public class ProfiloShootsDocuments_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ProfiloShootsDocuments target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View dettaglioBackButtonView;

    @UiThread
    public ProfiloShootsDocuments_ViewBinding(final ProfiloShootsDocuments target, View source) {
        this.target = target;

        target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", ToolTipLayout.class);
        View view;
        // Every lookup is required: a missing id throws, and the message uses the given
        // description naming the field and method.
        view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'backBtn' and method 'back'");
        target.backBtn = Utils.castView(view, R.id.dettaglio_back_button, "field 'backBtn'", ImageView.class);
        dettaglioBackButtonView = view;
        // The debouncing listener ignores rapid repeat clicks, so back() does not run twice on a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tv_fronte = Utils.findRequiredViewAsType(source, R.id.tv_fronte, "field 'tv_fronte'", BPSTextView.class);
        target.tv_retro = Utils.findRequiredViewAsType(source, R.id.tv_retro, "field 'tv_retro'", BPSTextView.class);
        // The field procedi_button maps to the layout id procedi_button_foto, not to an id of the
        // same name.
        target.procedi_button = Utils.findRequiredViewAsType(source, R.id.procedi_button_foto, "field 'procedi_button'", BPSTextButton.class);
        target.container_retro = Utils.findRequiredViewAsType(source, R.id.container_retro, "field 'container_retro'", RelativeLayout.class);
        target.container_fronte = Utils.findRequiredViewAsType(source, R.id.container_fronte, "field 'container_fronte'", RelativeLayout.class);
        target.iv_scatta_fronte = Utils.findRequiredViewAsType(source, R.id.iv_scatta_fronte, "field 'iv_scatta_fronte'", ImageView.class);
        target.iv_scatta_retro = Utils.findRequiredViewAsType(source, R.id.iv_scatta_retro, "field 'iv_scatta_retro'", ImageView.class);
        target.erroreDocumentoFoto = Utils.findRequiredViewAsType(source, R.id.errore_documento_verifica_foto, "field 'erroreDocumentoFoto'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfiloShootsDocuments target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tooltipContainer = null;
        target.backBtn = null;
        target.tv_fronte = null;
        target.tv_retro = null;
        target.procedi_button = null;
        target.container_retro = null;
        target.container_fronte = null;
        target.iv_scatta_fronte = null;
        target.iv_scatta_retro = null;
        target.erroreDocumentoFoto = null;

        // Removes the listener so the button no longer references the fragment.
        dettaglioBackButtonView.setOnClickListener(null);
        dettaglioBackButtonView = null;
    }
}
