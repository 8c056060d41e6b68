/*
 * Abstract binding base holding the bindable list-screen view model and the RecyclerView that the
 * subclass finds in the layout and passes in. The subclass implements setViewModel, which
 * registers the model for change callbacks and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereViewModel;

public abstract class OrdiniInEssereBinding extends ViewDataBinding {

    @Bindable
    public OrdiniInEssereViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The implementation passes the view it mapped into slot 4 as recyclerView.
     */
    public OrdiniInEssereBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable OrdiniInEssereViewModel viewModel);
}
