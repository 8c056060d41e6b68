/*
 * Binds the summary fragment's layout views to its fields with ButterKnife and routes taps on five
 * views to fragment methods. The constructor looks up each view by resource id inside the given
 * root and casts it to the field's type. For clickable views it also installs a debouncing
 * listener that calls back into the fragment. It keeps the fragment and each clickable view so
 * that unbind can later null every bound field and detach every listener, and a binding cannot be
 * used again after unbind.
 */
package it.bps.scrigno.features.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.popso.SCRIGNOapp.R;

public class RiepilogoDispositivaFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here to detect a second call.
     */
    private RiepilogoDispositivaFragment target;
    /**
     * Clickable views are held only so that unbind can remove their listeners and release them.
     */
    private View view7f0a05af;
    private View view7f0a05b4;
    private View view7f0a05b5;
    private View view7f0a05b6;
    private View view7f0a05ba;

    @UiThread
    public RiepilogoDispositivaFragment_ViewBinding(final RiepilogoDispositivaFragment riepilogoDispositivaFragment, View view) {
        this.target = riepilogoDispositivaFragment;
        View findRequiredView = Utils.findRequiredView(view, R.id.ricarica_condividi_btn, "field 'bottoneCondividi' and method 'condividi'");
        riepilogoDispositivaFragment.bottoneCondividi = Utils.castView(findRequiredView, R.id.ricarica_condividi_btn, "field 'bottoneCondividi'", BPSTextButton.class);
        this.view7f0a05b4 = findRequiredView;
        // The debouncing listener ignores taps that arrive before it re-enables itself, which
        // guards condividi against rapid repeated taps.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                riepilogoDispositivaFragment.condividi();
            }
        });
        // Views with no click handler are looked up and cast in one step, and the binding does not
        // keep them.
        riepilogoDispositivaFragment.containerKeyValue = Utils.findRequiredViewAsType(view, R.id.container_ricarica_key_values, "field 'containerKeyValue'", ViewGroup.class);
        riepilogoDispositivaFragment.mBackContainer = Utils.findRequiredViewAsType(view, R.id.clickable_item_selector_level2, "field 'mBackContainer'", ViewGroup.class);
        riepilogoDispositivaFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_riepilogo, "field 'scrollView'", ObservableScrollView.class);
        riepilogoDispositivaFragment.feedbackText = Utils.findRequiredViewAsType(view, R.id.riepilogo_ricarica_text_feedback, "field 'feedbackText'", BPSTextView.class);
        riepilogoDispositivaFragment.feedbackTextNegativo = Utils.findRequiredViewAsType(view, R.id.riepilogo_ricarica_text_feedback_negativo, "field 'feedbackTextNegativo'", BPSTextView.class);
        riepilogoDispositivaFragment.tvTitoloRiepilogoRicaricaCarta = Utils.findRequiredViewAsType(view, R.id.tv_titolo_riepilogo_ricarica_carta, "field 'tvTitoloRiepilogoRicaricaCarta'", BPSTextView.class);
        riepilogoDispositivaFragment.containerFeedback = Utils.findRequiredViewAsType(view, R.id.layout_ricarica_feedback, "field 'containerFeedback'", ViewGroup.class);
        riepilogoDispositivaFragment.containerFeedbackNegativo = Utils.findRequiredViewAsType(view, R.id.layout_ricarica_feedback_negativo, "field 'containerFeedbackNegativo'", ViewGroup.class);
        riepilogoDispositivaFragment.simboloErrore = Utils.findRequiredViewAsType(view, R.id.simbolo_img_feedback_negative, "field 'simboloErrore'", ImageView.class);
        riepilogoDispositivaFragment.containerBottoniEsito = Utils.findRequiredViewAsType(view, R.id.ricarica_button_box_esito, "field 'containerBottoniEsito'", ViewGroup.class);
        // Debouncing matters most here, since each accepted tap calls eseguiPagamento.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ricarica_button_esegui, "field 'bottoneEsegui' and method 'eseguiPagamento'");
        riepilogoDispositivaFragment.bottoneEsegui = Utils.castView(findRequiredView2, R.id.ricarica_button_esegui, "field 'bottoneEsegui'", BPSTextButton.class);
        this.view7f0a05af = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                riepilogoDispositivaFragment.eseguiPagamento();
            }
        });
        // The repeat and quick-operation buttons below follow the same sequence as the share
        // button: find, cast, store, then attach a listener.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ricarica_ripeti_btn, "field 'ripetiButton' and method 'ripetiAction'");
        riepilogoDispositivaFragment.ripetiButton = Utils.castView(findRequiredView3, R.id.ricarica_ripeti_btn, "field 'ripetiButton'", BPSTextButton.class);
        this.view7f0a05b6 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                riepilogoDispositivaFragment.ripetiAction();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ricarica_veloci_btn, "field 'operazioniVelociButton' and method 'addToOperazioniVeloci'");
        riepilogoDispositivaFragment.operazioniVelociButton = Utils.castView(findRequiredView4, R.id.ricarica_veloci_btn, "field 'operazioniVelociButton'", BPSTextButton.class);
        this.view7f0a05ba = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                riepilogoDispositivaFragment.addToOperazioniVeloci();
            }
        });
        // The back view is bound to a method only and has no fragment field, so the stored view is
        // the only reference through which its listener can be removed.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ricarica_riepilogo_back_button, "method 'back'");
        this.view7f0a05b5 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                riepilogoDispositivaFragment.back();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second call to unbind throws IllegalStateException, because the first call has already
        // cleared target.
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.target;
        if (riepilogoDispositivaFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
        // instance stays alive. Any fragment code that runs after unbind sees these fields as
        // null.
        riepilogoDispositivaFragment.bottoneCondividi = null;
        riepilogoDispositivaFragment.containerKeyValue = null;
        riepilogoDispositivaFragment.mBackContainer = null;
        riepilogoDispositivaFragment.scrollView = null;
        riepilogoDispositivaFragment.feedbackText = null;
        riepilogoDispositivaFragment.feedbackTextNegativo = null;
        riepilogoDispositivaFragment.tvTitoloRiepilogoRicaricaCarta = null;
        riepilogoDispositivaFragment.containerFeedback = null;
        riepilogoDispositivaFragment.containerFeedbackNegativo = null;
        riepilogoDispositivaFragment.simboloErrore = null;
        riepilogoDispositivaFragment.containerBottoniEsito = null;
        riepilogoDispositivaFragment.bottoneEsegui = null;
        riepilogoDispositivaFragment.ripetiButton = null;
        riepilogoDispositivaFragment.operazioniVelociButton = null;
        // Each listener is removed before its reference is cleared, so the views drop the
        // anonymous callbacks that hold the fragment.
        this.view7f0a05b4.setOnClickListener(null);
        this.view7f0a05b4 = null;
        this.view7f0a05af.setOnClickListener(null);
        this.view7f0a05af = null;
        this.view7f0a05b6.setOnClickListener(null);
        this.view7f0a05b6 = null;
        this.view7f0a05ba.setOnClickListener(null);
        this.view7f0a05ba = null;
        this.view7f0a05b5.setOnClickListener(null);
        this.view7f0a05b5 = null;
    }
}
