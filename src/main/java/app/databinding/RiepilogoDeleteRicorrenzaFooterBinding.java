/*
 * Abstract data-binding base for a footer layout. It only forwards its constructor arguments to
 * ViewDataBinding and exposes one bindable RiepilogoDeleteRicorrenzaFooterViewModel field, which
 * stays null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoDeleteRicorrenzaFooterViewModel;

public abstract class RiepilogoDeleteRicorrenzaFooterBinding extends ViewDataBinding {
    @Bindable
    public RiepilogoDeleteRicorrenzaFooterViewModel riepilogodeleteFooterViewModel;

    public RiepilogoDeleteRicorrenzaFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
