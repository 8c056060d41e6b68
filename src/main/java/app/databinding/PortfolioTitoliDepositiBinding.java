/*
 * Binds the portfolio titoli depositi screen: an included title bar with a back button, plus a
 * RecyclerView kept by the base class. The view model's title is pushed into the included
 * TitleWithBackBinding, and its back click calls the view model's back(). Invalidation and pending
 * state are passed down to the included binding, and each pass ends by running the title bar's own
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class PortfolioTitoliDepositiBinding extends PortfolioTitoliDepositiBaseBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout included in slot 1 (containerTitle) is partial_title_with_back, and its
        // binding goes into slot 2 of the bindings array.
        sIncludes.setIncludes(
            1,
            new String[] {"partial_title_with_back"},
            new int[] {2},
            new int[] {R.layout.partial_title_with_back});
        // recyclerView_titoli has an id rather than a binding tag and goes into slot 3, the value
        // given to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_titoli, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final app.databinding.TitleWithBackBinding titleBar;

    @NonNull
    public final android.widget.FrameLayout containerTitle;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // variables
    public long mDirtyFlags = -1L;

    public PortfolioTitoliDepositiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PortfolioTitoliDepositiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which setViewModel uses to observe the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.containerTitle = (android.widget.FrameLayout) bindings[1];
        this.containerTitle.setTag(null);
        this.titleBar = (app.databinding.TitleWithBackBinding) bindings[2];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Position 1 is passed, but onItemClick ignores the position, so any click from this
        // listener calls back().
        invalidateAll();
    }

    /**
     * Bit 0x4 means full invalidate. The title bar is invalidated too, so the included layout also
     * gets a complete rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true when only the included title bar has work pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel changedViewModel = (it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * _all sets 0x1 and title sets 0x2. Any other property id returns false and causes no rebind.
     */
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel viewModel = this.viewModel;

        // The mask 0x7 covers replacement, a title change and full invalidate. Example: a title
        // change sets 0x2, and 0x2 & 0x7 = 0x2, so the title is read again and pushed. A null view
        // model pushes a null title.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
        }

        // The back listener is attached only on a full invalidate, because it does not depend on
        // the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleBar.setBackClickListener((mCallback1));
        }
        // After the title is pushed, the included title bar's bindings are run at the end of this
        // same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleBar.setTitle(viewModelTitle);
        }
        // batch finished
        executeBindingsOn(this.titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel viewModel = this.viewModel;
        // Works on a local copy of the view model, and does nothing when it is null.
        if (viewModel != null) {
            viewModel.back();
        }
    }
}
