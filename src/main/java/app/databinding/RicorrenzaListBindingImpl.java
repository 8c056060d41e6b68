/*
 * Binds the Ricorrenza list layout to a RicorrenzaListViewModel: the model's title and a back
 * action go into the included title-with-back binding, while the RecyclerView is passed to the
 * superclass and not bound here. setViewModel registers the model, so title and all-property
 * notifications set dirty bits through onChangeViewModel. executeBindings then re-reads the title,
 * pushes it to the included binding and flushes that binding in the same pass. The single back
 * listener reports clicks to onItemClick, which calls back on the model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

public class RicorrenzaListBindingImpl extends RicorrenzaListBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final TitleWithBackBinding titleWithBack;
    @Nullable
    public final View.OnClickListener backListener;
    /**
     * -1 sets every bit, but the constructor ends by calling invalidateAll(), which overwrites it with 4
     * before any pass of executeBindings().
     */
    public long mDirtyFlags = -1;

    static {
        // Three slots: 0 root layout, 1 the included title binding placed under slot 0, 2 the
        // RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"partial_title_with_back"}, new int[]{1}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_ricorrenzeList, 2);
    }

    public RicorrenzaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RicorrenzaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed local field, slot 0, for the model registered in setViewModel.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2]);
        this.titleWithBack = (TitleWithBackBinding) bindings[1];
        // the included title binding is contained in this one
        if (this.titleWithBack != null) {
            setContainedBinding(this.titleWithBack);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so the first pass can attach it; its position 1 is ignored
        // by onItemClick.
        this.backListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so that bits set during this pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        RicorrenzaListViewModel viewModel = this.viewModel;

        // Mask 7 covers a new model (1), a title change (2) and a reset (4); a null model leaves
        // the title null, which is still passed on.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
            }
        }
        // Flag 2 (value 4) is set only by invalidateAll(). The back listener is final, so it is attached once
        // per reset, not on every model change.
        if ((dirtyFlags & 4) != 0) {
            // viewModel.back()
            this.titleWithBack.setBackClickListener(backListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // setTitle on the included binding sets its own bit 2 and asks for a rebind;
            // executeBindingsOn below runs that work now.
            this.titleWithBack.setTitle(viewModelTitle);
        }
        executeBindingsOn(this.titleWithBack);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleWithBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to bit 4 alone, which matches both checks in executeBindings, and resets the
            // included binding as well.
            mDirtyFlags = 4;
        }
        titleWithBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result from onChangeViewModel makes the framework schedule a rebind; ids
                // other than _all and title are ignored.
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RicorrenzaListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RicorrenzaListViewModel viewModel) {
        // Moves the property observer to the new model so its title notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    /**
     * Every click runs back whatever the position, since backListener is the only listener;
     * nothing happens without a model.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        RicorrenzaListViewModel viewModel = this.viewModel;
        // viewModel.back()
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.back();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
