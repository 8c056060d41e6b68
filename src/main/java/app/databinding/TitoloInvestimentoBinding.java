/*
 * Abstract binding with no view fields of its own. It holds only a bindable view model that
 * subclasses set through setViewModel, and passes the local field count to ViewDataBinding
 * unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;

public abstract class TitoloInvestimentoBinding extends ViewDataBinding {


    @Bindable
    public TitoloInvestimentoViewModel viewModel;
    public TitoloInvestimentoBinding(Object component, View rootView, int localFieldCount
        ) {
        super(component, rootView, localFieldCount);
    }
    public abstract void setViewModel(@Nullable TitoloInvestimentoViewModel ViewModel);
}
