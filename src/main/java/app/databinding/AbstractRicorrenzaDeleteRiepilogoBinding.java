/*
 * Binding base for a screen with one RecyclerView and a bindable
 * RicorrenzaDeleteRiepilogoViewModel. The view reference is fixed at construction, while the model
 * changes through the abstract setViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel;

public abstract class AbstractRicorrenzaDeleteRiepilogoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public RicorrenzaDeleteRiepilogoViewModel viewModel;

    public AbstractRicorrenzaDeleteRiepilogoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RicorrenzaDeleteRiepilogoViewModel viewModel);
}
