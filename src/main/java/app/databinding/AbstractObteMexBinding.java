/*
 * Base binding for the ObteMex screen: it keeps the container layout and details RecyclerView
 * handed in at construction, plus a bindable ObteMexViewModel. ObteMexBinding extends it, passes
 * in its mapped slots 5 and 7, and implements setViewModel to register, store and rebind the
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModel;

public abstract class AbstractObteMexBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView detailsRecyclerView;
    @Bindable
    public ObteMexViewModel viewModel;

    public AbstractObteMexBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView detailsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.detailsRecyclerView = detailsRecyclerView;
    }

    public abstract void setViewModel(@Nullable ObteMexViewModel viewModel);
}
