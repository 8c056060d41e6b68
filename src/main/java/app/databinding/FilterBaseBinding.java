/*
 * Abstract data-binding base for a filter layout. It keeps a RecyclerView and two TextViews
 * supplied by a concrete subclass, a bindable FilterViewModel field, and an abstract setFilter
 * that concrete bindings implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;
    @Bindable
    public it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel mFilter;

    /**
     * The subclass resolves the views and passes them in, so they are stored as final fields here.
     * _localFieldCount is handed to ViewDataBinding, which uses it to size its observation slots.
     */
    public FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TextView firstView
            , TextView secondView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.recyclerView = recyclerView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFilter(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel Filter);
}
