/*
 * Base binding for a screen whose one directly exposed view is a RecyclerView. It keeps that view
 * and the bound view model, and leaves setViewModel to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel;

public abstract class PortafoglioTitoliGPBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public PortafoglioTitoliGPViewModel mViewModel;

    public PortafoglioTitoliGPBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations observe the model, store it in mViewModel and schedule a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable PortafoglioTitoliGPViewModel viewModel);
}
