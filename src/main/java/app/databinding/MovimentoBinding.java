/*
 * Base binding for a row that exposes no named views. It only holds the bound view model, which
 * the concrete binding sets through setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel;

public abstract class MovimentoBinding extends ViewDataBinding {

    @Bindable
    public MovimentoViewModel mViewModel;

    public MovimentoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
