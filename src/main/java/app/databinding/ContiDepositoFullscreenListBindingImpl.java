/*
 * Binds a view model to a screen's included title bar: the bar shows the model's title, and its
 * back click calls back() on the model. setViewModel observes the model, and onFieldChange turns
 * the model's property changes into bits in dirtyFlags. executeBindings consumes those bits,
 * updates the title binding and then runs that binding's pending work. The RecyclerView is only
 * located here and is never bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class ContiDepositoFullscreenListBindingImpl extends ContiDepositoFullscreenListBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots. The root at slot 0 includes the title layout, and the title's binding lands
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"partial_title_with_back"}, new int[]{1}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @Nullable
    public final View.OnClickListener clickCallback;
    @Nullable
    public final TitleWithBackBinding titleBinding;
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Bit 0x1 means the view model was replaced, 0x2 that its title changed and 0x4 a full
     * invalidation. The field starts with every bit set until the constructor's invalidateAll
     * replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public ContiDepositoFullscreenListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContiDepositoFullscreenListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.titleBinding = (TitleWithBackBinding) bindings[1];
        setContainedBinding(this.titleBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Clicks on this listener come back to onItemClick. It is given to the title bar as its
        // back listener on a full bind.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: 4 falls inside the mask 7 used for the title, so a
            // full invalidation also refreshes the title.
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
                setViewModel((it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel) variable);
                break;
            default:
                __inited = false;
        }
        return __inited;
    }

    @Override
    public void setViewModel(@Nullable ContiDepositoFullscreenListViewModel viewModel) {
        // Observes the new model in slot 0 and drops the observer on any previous model, so its
        // property changes arrive in onFieldChange.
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
                ContiDepositoFullscreenListViewModel viewModel = (ContiDepositoFullscreenListViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Returns true only for changes that matter to this screen. BR._all marks the whole model
     * dirty (0x1) and BR.title only the title (0x2). Any other property returns false and triggers
     * no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 1, so 1 & 7 rereads the title while 1 & 4
        // skips reattaching the back listener. With a null model the title stays null, and the bar
        // is given null.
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
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel viewModel = mViewModel;
        // The position and the clicked view are ignored. The tap reaches the model only when one
        // is set.
        boolean viewModelJavaLangObjectNull = false;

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
