/*
 * Binds a view model to an included title bar that sits inside a FrameLayout: the bar shows the
 * model's title, and its back click calls back() on the model. setViewModel observes the model,
 * and onFieldChange records its title changes as bits in dirtyFlags. executeBindings reads and
 * clears those bits, pushes the title and, on a full invalidation, the back listener into the
 * title binding, then runs that binding's own pending work. The RecyclerView is only located here
 * and never bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class PortafoglioTitoliGPBindingImpl extends PortafoglioTitoliGPBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots. The root LinearLayout is at 0, and the FrameLayout at 1 holds the included
        // title layout, whose binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"partial_title_with_back"}, new int[]{2}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.recyclerView_titoli, 3);
    }

    @Nullable
    public final View.OnClickListener clickCallback;
    @Nullable
    public final TitleWithBackBinding titleBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Bit 0x1 means the model was replaced, 0x2 its title changed and 0x4 a full invalidation. All
     * bits are set until the constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;

    public PortafoglioTitoliGPBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PortafoglioTitoliGPBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is handed to the base class as the list; the other slots fill the fields below.
        // The 1 is the number of observed objects, used by setViewModel as slot 0.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.titleBinding = (TitleWithBackBinding) bindings[2];
        // Rebind requests from the title binding are routed through this binding.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Taps on this listener come back to onItemClick. It becomes the title bar's back listener
        // on a full bind.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside the mask 7, so a full invalidation also rereads the title. The title
            // binding is invalidated next so it redraws as well.
            dirtyFlags = 4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __inited = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel) variable);
                break;
            default:
                __inited = false;
        }
        return __inited;
    }

    @Override
    public void setViewModel(@Nullable PortafoglioTitoliGPViewModel viewModel) {
        // Moves the observer from any previous model to this one, so its property changes arrive
        // in onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                PortafoglioTitoliGPViewModel viewModel = (PortafoglioTitoliGPViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Returns true only for BR._all, which sets 0x1, or BR.title, which sets 0x2. Other properties
     * return false and cause no rebind.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a change made during binding set new bits for the
            // following pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel viewModel = mViewModel;

        // Example: a title change leaves flags at 2, so 2 & 7 rereads the title while 2 & 4 leaves
        // the listener alone. A null model gives the bar a null title.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.titleBinding.setBackClickListener(clickCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            this.titleBinding.setTitle(viewModelTitle);
        }
        // Runs the title binding's pending work right after its title and listener are set.
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The position and the view are not used. Without a model the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.back();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 110
        flag 2 (0x4L): null
    flag mapping end*/
}
