/*
 * Binds a detail screen to a GestionePatrimonialeTitoloDetailViewModel. It keeps the title of an
 * included header in step with the view model's title property and routes two clicks back to the
 * view model. Dirty bits in mDirtyFlags are set under the instance lock by setViewModel,
 * onChangeViewModel and invalidateAll, and executeBindings takes and clears them before writing
 * the title and, after a full invalidation, the listeners. The header's own binding is fed during
 * that pass and executed at its end. Clicks arrive in onItemClick tagged with the source id that
 * each PositionClickListener carries.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailViewModel;
import it.popso.SCRIGNOapp.R;

import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

/**
 * Implements the abstract binding and acts as the single click handler for both listeners it
 * builds.
 */
public class TitoloDetailBinding extends GestionePatrimonialeTitoloDetailBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Five slots in all. contentFrame, in slot 1, hosts partial_title_with_back, whose binding
     * lands in slot 3. recyclerView_riepilogo is found by id into slot 4 and becomes the
     * superclass's recyclerView.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"partial_title_with_back"}, new int[] {3}, new int[] {R.layout.partial_title_with_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_riepilogo, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.ImageButton backButton;
    // included layout
    @Nullable
    public final TitleWithBackBinding mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener backClickListener;
    @Nullable
    public final android.view.View.OnClickListener shareClickListener;

    public TitoloDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitoloDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model, held as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.mboundView3 = (TitleWithBackBinding) bindings[3];
        // Contains the header binding, so its rebind requests route through this one.
        setContainedBinding(this.mboundView3);
        this.backButton = (android.widget.ImageButton) bindings[2];
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new PositionClickListener(this, 1);
        this.shareClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the setup bit 0x4. That bit is inside the 0x7 mask, so
                // the next pass both wires the listeners and rewrites the title.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 119: the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((GestionePatrimonialeTitoloDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GestionePatrimonialeTitoloDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is inside the 0x7 mask, so a new view model re-reads the title. The setup bit is
            // not set, so the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                GestionePatrimonialeTitoloDetailViewModel changedViewModel = (GestionePatrimonialeTitoloDetailViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1 and title sets 0x2, and either one leads to the title being re-read. Any other
     * property returns false and schedules nothing.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during the writes below start
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.title
        java.lang.String viewModelTitle = null;
        // read viewModel
        GestionePatrimonialeTitoloDetailViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so the title is fetched on every pass. A null view model
        // leaves it null, which clears the header title.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setBackClickListener(this.backClickListener);
            // backButton gets shareClickListener, so a tap on it ends in viewModel.share() via
            // source id 2. back() is reached only through the header's back listener.
            this.backButton.setOnClickListener(this.shareClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setTitle(viewModelTitle);
        }
        // Applies the header's listener and title right after they were set, within the same pass.
        executeBindingsOn(mboundView3);
    }
    // callback impls: 1 goes back, 2 shares
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg) {
        // Each case reads the field once into a local, so the null test and the call act on the
        // same view model. A null view model, or any id other than 1 or 2, makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                GestionePatrimonialeTitoloDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                GestionePatrimonialeTitoloDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.share();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
