/*
 * Binds a KeyValueListWithActionViewModel to a layout made of an included title with a back
 * action, a share button and a RecyclerView. The included title binding is a child: invalidation,
 * pending checks and execution all cascade to it, and its title and back listener are set from
 * here. The model is observed at slot 0, and onChangeViewModel turns its notifications into dirty
 * bits. executeBindings uses those bits to decide which of the title, share visibility and click
 * listeners to update. onItemClick maps id 1 to back() and id 2 to share(), matching the ids given
 * to the two listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.common.KeyValueListWithActionViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class KeyValueListWithActionBindingImpl extends KeyValueListBinding implements PositionClickListener.ItemClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    /**
     * Bit 1: model replaced or all properties changed. Bit 2: title changed. Bit 4: full
     * invalidation.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @Nullable
    public final TitleWithBackBinding includedTitle;
    @NonNull
    public final ImageButton shareButton;

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at index 1 (container) includes partial_title_with_back, whose binding is
        // stored at index 3 of the five-slot bindings array.
        sIncludes.setIncludes(1, new String[]{"partial_title_with_back"}, new int[]{3}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries no binding tag, so it is located by its id and stored at index
        // 4.
        sViewsWithIds.put(R.id.recyclerView_riepilogo, 4);
    }

    public KeyValueListWithActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private KeyValueListWithActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.includedTitle = (TitleWithBackBinding) bindings[3];
        if (this.includedTitle != null) {
            // Marks the included binding as a child of this one.
            setContainedBinding(this.includedTitle);
        }
        this.shareButton = (ImageButton) bindings[2];
        this.shareButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Id 2 goes with the share button and id 1 with the title's back action, matching the
        // cases in onItemClick.
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isShareAvailable = false;
        KeyValueListWithActionViewModel viewModel = this.viewModel;
        String titleKeyValue = null;
        long viewModelChanged = j & 7L;
        if (viewModelChanged != 0) {
            // Share availability is only re-read for bits 1 or 4 (mask 5); the title is re-read
            // for any of bits 1, 2 or 4.
            if ((j & 5L) != 0 && viewModel != null){
                isShareAvailable = viewModel.isShareAvailable();
            }
            if (viewModel != null) {
                titleKeyValue = viewModel.getTitle();
            }
        }
        if ((j & 4L) != 0) {
            this.includedTitle.setBackClickListener(this.mCallback2);
            this.shareButton.setOnClickListener(this.mCallback1);
        }
        if (viewModelChanged != 0) {
            this.includedTitle.setTitle(titleKeyValue);
        }
        // Example: a title change alone gives j = 2. The title is re-read and set, but j & 5 is 0,
        // so the share button's visibility is left as it was.
        if ((j & 5L) != 0) {
            this.shareButton.setVisibility(Bindings.booleanToVisibility(isShareAvailable));
        }
        // Runs the included binding's pending work now, so the title set above appears in this
        // same pass.
        executeBindingsOn(includedTitle);
    }

    @Override
    public final void onItemClick(int position, View view) {
        KeyValueListWithActionViewModel viewModel;
        switch (position) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.back();
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.share();
                }
                return;
            default:
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included title has some.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the included title too, so both are fully rebound on the next pass.
        this.includedTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The only observed object is the view model
        KeyValueListWithActionViewModel viewModel = (KeyValueListWithActionViewModel) object;
        return this.onChangeViewModel(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((KeyValueListWithActionViewModel)variableValue);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KeyValueListWithActionViewModel viewModel) {
        // Moves the slot-0 registration to the new model, so only its notifications reach
        // onChangeViewModel.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Any other field id returns false and triggers no rebind, so share visibility only
        // refreshes on _all, a new model or invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else if (fieldId == BR.title) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

}
