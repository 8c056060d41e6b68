/*
 * Binds a summary screen, made of an included title-with-back header and a RecyclerView, to a
 * RicorrenzaDeleteRiepilogoViewModel. The view model's title is pushed into the included binding,
 * and the header's back listener calls back on the view model. Dirty bits are 0x1 for a replaced
 * view model or a change to all its properties, 0x2 for a changed title, and 0x4 for a full
 * rebind. executeBindings applies them and then runs the included binding in the same pass, and
 * invalidateAll and hasPendingBindings also reach into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class RicorrenzaDeleteRiepilogoBinding extends AbstractRicorrenzaDeleteRiepilogoBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Three binding slots: 0 is the root LinearLayout, 1 is the binding of the
        // partial_title_with_back layout included in view 0, and 2 is the RecyclerView, found by
        // its id rather than by a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"partial_title_with_back"}, new int[]{1}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_riepilogo, 2);
    }

    @Nullable
    public final PartialTitleWithBackBinding titleBinding;

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public RicorrenzaDeleteRiepilogoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RicorrenzaDeleteRiepilogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        titleBinding = (PartialTitleWithBackBinding) bindings[1];
        // setContainedBinding links the header binding to this binding as its container.
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Serves as the header's back listener; it is handed to titleBinding only on a pass that
        // sees bit 0x4.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel viewModel = this.viewModel;
        // A BR.title notification sets bit 0x2, and the 0x7 mask also rereads the title after a
        // new view model or a full rebind. With a null view model the title stays null, and that
        // null is passed to the header.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            viewModelTitle = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            titleBinding.setBackClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            titleBinding.setTitle(viewModelTitle);
        }
        // Runs the header's pending bindings now, so its title and listener take effect in this
        // pass.
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public final void onItemClick(int index, View v) {
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.back();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind also reapplies the header's own
        // bindings.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the cast still checks the type of the observed object
                RicorrenzaDeleteRiepilogoViewModel viewModel = (RicorrenzaDeleteRiepilogoViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel ViewModel) {
        // Switches observation slot 0 to the new view model; its title notifications then arrive
        // through onFieldChange as bit 0x2.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
