/*
 * Declares an abstract binding that holds no views, only a bindable ContoDepositoItemViewModel;
 * its constructor just forwards to the base binding.
 */
package app.databinding;

import android.view.View;

public abstract class ItemContoDepositoNumberBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel viewModel;

    public ItemContoDepositoNumberBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
