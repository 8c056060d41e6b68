/*
 * Abstract binding base holding the RecyclerView that KeyValueListWithActionBindingImpl passes
 * from binding index 4, plus the @Bindable viewModel, which subclasses assign through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.jalvelix.common.KeyValueListWithActionViewModel;

public abstract class KeyValueListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public KeyValueListWithActionViewModel viewModel;


    public KeyValueListBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable KeyValueListWithActionViewModel viewModel);

}
