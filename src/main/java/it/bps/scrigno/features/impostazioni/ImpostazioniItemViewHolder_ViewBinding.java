/*
 * Fills the main and secondary fields of an ImpostazioniItemViewHolder from its row view and
 * empties them again on unbind. Each lookup throws, naming the field, if the id is missing or the
 * view is not a BPSTextView.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class ImpostazioniItemViewHolder_ViewBinding implements Unbinder {
    private ImpostazioniItemViewHolder target;

    @UiThread
    public ImpostazioniItemViewHolder_ViewBinding(ImpostazioniItemViewHolder target, View source) {
        this.target = target;

        target.main = Utils.findRequiredViewAsType(source, R.id.main_text, "field 'main'", BPSTextView.class);
        target.secondary = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'secondary'", BPSTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImpostazioniItemViewHolder target = this.target;
        // Only the first unbind clears the fields; any repeat throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main = null;
        target.secondary = null;
    }
}
