/*
 * Abstract data-binding base for one item layout. It passes its constructor arguments to
 * ViewDataBinding and exposes one bindable ContoDepositoItemViewModel field, which stays null
 * until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;

public abstract class ContoDepositoItemBinding extends ViewDataBinding {
    @Bindable
    public ContoDepositoItemViewModel contodepositoItemViewModel;

    public ContoDepositoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
