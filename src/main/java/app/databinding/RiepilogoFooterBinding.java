/*
 * Declares an abstract binding with no view fields and one bindable RiepilogoFooterViewModelOk;
 * the constructor only forwards its arguments to the base.
 */
package app.databinding;

import android.view.View;

public abstract class RiepilogoFooterBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoFooterViewModelOk viewModel;

    public RiepilogoFooterBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
