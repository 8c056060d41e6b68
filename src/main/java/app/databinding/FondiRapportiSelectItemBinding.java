/*
 * Binds one selectable list row to a FondiRapportiSelectViewModel: the view model supplies the
 * label text, the indicator's visibility and the label font, and a click on the row calls
 * onSelected on it. Pending work is kept in the mDirtyFlags bit set. setVariable,
 * onViewModelChanged and invalidateAll set bits there, and executeBindings reads them, clears them
 * and updates only the views those bits cover. The view model is observed through slot 0, so its
 * property notifications arrive via onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class FondiRapportiSelectItemBinding extends AbstractFondiRapportiSelectBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 means the view model was replaced or all its properties changed, 0x2 means its
     * selected property changed, and 0x4 means a full rebind. The initial all-ones value is
     * overwritten with 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View selectedIndicator;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FondiRapportiSelectItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views into an array indexed by their binding tags,
        // with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FondiRapportiSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        selectedIndicator = (View) bindings[2];
        selectedIndicator.setTag(null);
        // Tagging the root with this binding lets the library look the binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once with this binding as its handler, but attached to rootLayout only on a pass
        // that sees bit 0x4, which the invalidateAll below provides.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                FondiRapportiSelectViewModel viewModel = (FondiRapportiSelectViewModel) variable;
                // Moves observation slot 0 to the new view model, so later notifications come from
                // it rather than from the old one.
                updateRegistration(0, viewModel);
                this.viewModel = viewModel;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BR.viewModel);
                requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int index, View v) {
        // Reads the field once so the null check and the call see the same object; index and view
        // are not used.
        it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onSelected();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel viewModel = this.viewModel;
        java.lang.String viewModelIsSelectedTrueMontserratBoldMontserratLight = null;
        java.lang.String viewModelLabel = null;
        boolean viewModelIsLastViewVISIBLEViewGONE = false;
        boolean viewModelIsLast = false;
        boolean viewModelIsSelected = false;

        // Example: a BR.selected notification sets only 0x2. This block then rereads isSelected
        // and the font is updated, while the label and indicator, guarded by 0x5, keep their
        // values.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                    viewModelIsLast = viewModel.isLast();
                }
                // With a null view model isLast stays false, so the flag passed for the indicator
                // is true; for the last row it is false.
                viewModelIsLastViewVISIBLEViewGONE = !viewModelIsLast;
            }
            if (viewModel != null) {
                viewModelIsSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            viewModelIsSelectedTrueMontserratBoldMontserratLight = viewModelIsSelected ? "Montserrat-Bold" : "Montserrat-Light";
        }
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, viewModelLabel);
            this.selectedIndicator.setVisibility(Bindings.booleanToVisibility(viewModelIsLastViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            Bindings.bindFont(labelView, viewModelIsSelectedTrueMontserratBoldMontserratLight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 or 0x2; this loses nothing
            // because 0x4 satisfies every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // the cast still checks the type of the observed object
                FondiRapportiSelectViewModel viewModel = (FondiRapportiSelectViewModel) object;
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(int fieldId) {
        // BR._all is handled like a replaced view model; any field id other than BR._all or
        // BR.selected returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
