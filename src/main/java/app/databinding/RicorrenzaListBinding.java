/*
 * Abstract binding for a layout holding one RecyclerView. It exposes that view and a bindable list
 * view model, which concrete bindings set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;

public abstract class RicorrenzaListBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public RicorrenzaListViewModel viewModel;
    public RicorrenzaListBinding(Object component, View rootView, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(component, rootView, localFieldCount);
        // The RecyclerView comes from the subclass's layout mapping and stays fixed for the
        // binding's lifetime.
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable RicorrenzaListViewModel ViewModel);
}
