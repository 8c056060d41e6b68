/*
 * Drives an included progress-bar binding from one boolean of an observable view model. The model
 * is watched as field 0, and its whole-object and loading-flag changes set dirty bits.
 * executeBindings reads isShowLoadingScreen, expands or collapses the included binding, then runs
 * that binding's own pending work. Invalidation and pending-work checks reach the included binding
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiContainerViewModel;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class RicaricheRicorrentiContainerBindingImpl extends RicaricheRicorrentiContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root view (slot 0) includes the progress bar layout, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"partial_progress_bar"}, new int[] {1}, new int[] {R.layout.partial_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // The container LinearLayout has an id but no binding expression, so mapBindings finds it
        // by id and places it in slot 2.
        sViewsWithIds.put(R.id.linearLayout_containerRicaricheRicorrentiSection, 2);
    }
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout root;
    @Nullable
    public final ToggleBinding partialProgressBar;

    public RicaricheRicorrentiContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
            3, RicaricheRicorrentiContainerBindingImpl.sIncludes, RicaricheRicorrentiContainerBindingImpl.sViewsWithIds));
    }

    private RicaricheRicorrentiContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[2]);

        this.partialProgressBar = (ToggleBinding) bindings[1];
        if (this.partialProgressBar != null) {
            // A contained binding forwards its rebind requests to this binding.
            setContainedBinding(this.partialProgressBar);
        }

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate bit; mask 7 in executeBindings includes it, so the first
            // pass sets the progress state.
            dirtyFlags = 4;
        }
        // Invalidation cascades so the included binding also redraws in full.
        partialProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        return partialProgressBar.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                RicaricheRicorrentiContainerViewModel viewModel = (RicaricheRicorrentiContainerViewModel) object;
                // A true result makes the base class schedule a rebind.
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Bit 1 is a whole-object change and bit 2 the loading flag; mask 7 includes both, so
            // either one refreshes the progress state.
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case BR.showLoadingScreen:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

        }
        // Other property ids do not affect the progress state and cause no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RicaricheRicorrentiContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RicaricheRicorrentiContainerViewModel viewModel) {
        // Moves the property listener to the new model in slot 0; passing null just unregisters
        // the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean showLoadingScreenPartialProgressBar = false;
        synchronized (this) {
            // The snapshot and clear happen under the lock; changes arriving mid-pass set new bits
            // and get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RicaricheRicorrentiContainerViewModel viewModel = this.viewModel;

        // With no model the flag stays false, so the progress bar is collapsed.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                showLoadingScreenPartialProgressBar = viewModel.isShowLoadingScreen();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.partialProgressBar.setExpanded(showLoadingScreenPartialProgressBar);
        }
        // Runs the included binding's pending work after setExpanded, so its update lands in this
        // same pass.
        executeBindingsOn(this.partialProgressBar);
    }
}
