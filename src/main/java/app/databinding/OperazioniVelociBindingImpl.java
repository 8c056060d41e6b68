/*
 * Shows or hides parts of the layout from an OperazioniVelociViewModel. firstLayout is shown when
 * isOperazioniVelociEmpty() is false, secondLayout when it is true, and progressView while
 * isLoadingData() is true. The model is observed at slot 0, and onChangeViewModel turns its _all,
 * operazioniVelociEmpty and loadingData notifications into separate dirty bits. executeBindings
 * then touches only the views each change affects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel;
import it.bps.scrigno.helpers.ui.CirclePageIndicator;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.widget.ScrignoProgressView;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class OperazioniVelociBindingImpl extends OperazioniVelociBinding {
    /**
     * Bit 1: model replaced or all properties changed. Bit 2: emptiness changed. Bit 4: loading
     * changed. Bit 8: full invalidation.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by binding tag, and are stored at indexes 5
        // and 6 of the seven-slot array.
        sViewsWithIds.put(R.id.recyclerView_operazioniVeloci, 5);
        sViewsWithIds.put(R.id.circlePageIndicatorRV, 6);
    }

    public OperazioniVelociBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private OperazioniVelociBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1, (CirclePageIndicator) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (ScrignoProgressView) bindings[4], (RecyclerView) bindings[5], (ConstraintLayout) bindings[0]);
        // Only the tagged views have their tags cleared; the RecyclerView and indicator were found
        // by id.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OperazioniVelociViewModel viewModel = this.viewModel;
        boolean isOperazioniVelociEmpty = false;
        boolean isOperazioniVelociNotEmpty = false;
        boolean isLoading = false;
        if ((j & 15) != 0) {
            // Example: a loadingData notification gives j = 4. j & 13 is 4, so only progressView
            // is updated, while j & 11 is 0 and both layouts keep their visibility.
            if ((j & 13) != 0 && viewModel != null) {
                isLoading = viewModel.isLoadingData();
            }
            if ((j & 11) != 0) {
                if (viewModel != null) {
                    isOperazioniVelociEmpty = viewModel.isOperazioniVelociEmpty();
                }
                // The two layouts always receive opposite booleans. With a null model emptiness
                // stays false, so firstLayout gets true and secondLayout false.
                isOperazioniVelociNotEmpty = !isOperazioniVelociEmpty;
            }
        }
        if ((j & 11) != 0) {
            this.firstLayout.setVisibility(Bindings.booleanToVisibility(isOperazioniVelociNotEmpty));
            this.secondLayout.setVisibility(Bindings.booleanToVisibility(isOperazioniVelociEmpty));
        }
        if ((j & 13) != 0) {
            this.progressView.setVisibility(Bindings.booleanToVisibility(isLoading));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in every mask checked in executeBindings, so it alone refreshes all three
            // views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The only observed object is the view model
        OperazioniVelociViewModel viewModel = (OperazioniVelociViewModel) object;
        return this.onChangeViewModel(fieldId);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean variableSet = true;
        // Only variable id 119 is accepted and passed to setViewModel; any other id returns false.
        if (119 == i) {
            this.setViewModel((OperazioniVelociViewModel)obj);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OperazioniVelociViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Any field id other than these three returns false, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else if (fieldId == BR.operazioniVelociEmpty) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else if (fieldId == BR.loadingData) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }
}
