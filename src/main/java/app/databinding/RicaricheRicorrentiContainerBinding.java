/*
 * Abstract binding base holding the bindable container view model. The subclass supplies
 * setViewModel, which registers the model for property callbacks and triggers rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiContainerViewModel;

public abstract class RicaricheRicorrentiContainerBinding extends ViewDataBinding {

    @Bindable
    public RicaricheRicorrentiContainerViewModel viewModel;

    public RicaricheRicorrentiContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayoutContainerRicaricheRicorrentiSection) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable RicaricheRicorrentiContainerViewModel viewModel);
}
