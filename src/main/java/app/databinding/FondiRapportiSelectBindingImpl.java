/*
 * Binds a FondiRapportiSelectViewModel to a clickable row. The label goes into labelText, the font
 * switches between a bold and a light face by isSelected(), and a click on the container calls
 * onSelected(). setVariable registers the model as observable slot 0, so its property changes
 * arrive through onFieldChange and onChangeViewModel, which turn them into dirty bits.
 * executeBindings then updates only the views those bits concern.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class FondiRapportiSelectBindingImpl extends FondiRapportiSelectBinding implements PositionClickListener.ItemClickHandler {
    /**
     * Bit 1: model replaced or all its properties changed. Bit 2: selected changed. Bit 4: full
     * invalidation. Bits 8 and 16 only record the selection in the local copy during
     * executeBindings.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView labelText;

    @Nullable
    public final View.OnClickListener mCallback;

    public FondiRapportiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FondiRapportiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once and only attached in executeBindings when bit 4 is set; onItemClick ignores
        // the position value it receives.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean setVariableValue = true;
        if (BR.viewModel == variableId) {
            FondiRapportiSelectViewModel viewModel = (FondiRapportiSelectViewModel) value;
            // Moves slot 0 to the new model, so only the current model's property changes reach
            // onFieldChange.
            this.updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            this.notifyPropertyChanged(BR.viewModel);
            this.requestRebind();
        } else {
            setVariableValue = false;
        }

        return setVariableValue;
    }

    @Override
    public final void onItemClick(int i, View view) {
        FondiRapportiSelectViewModel viewModel = this.viewModel;
        boolean isVisible = viewModel != null;
        // A click that arrives before any model is set is ignored.
        if (isVisible) {
            viewModel.onSelected();
        }

    }

    @Override
    public void executeBindings() {
        long j;
        String labelText;
        String labelTextTypeface;
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FondiRapportiSelectViewModel viewModel = this.viewModel;
        boolean isFondoSelected = false;
        // Any of bits 1, 2 or 4 (mask 7) requires recomputing the font, while the label only needs
        // bits 1 or 4 (mask 5).
        long textTypeface = j & 7;
        if (textTypeface != 0) {
            // Example: a selected change alone gives j = 2, so j & 5 is 0. The label is not
            // re-read and its setText is skipped, while the font is still rebound.
            if ((j & 5) != 0 && viewModel != null) {
                labelText = viewModel.getLabel();
            } else {
                labelText = null;
            }

            if (viewModel != null) {
                isFondoSelected = viewModel.isSelected();
            }

            if (textTypeface != 0) {
                if (isFondoSelected) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }

            // With a null model isFondoSelected stays false, so the light face is applied.
            labelTextTypeface = isFondoSelected ? "Montserrat-Bold" : "Montserrat-Light";
        } else {
            labelTextTypeface = null;
            labelText = null;
        }

        // The click listener depends only on the full-invalidation bit, so it is set after
        // invalidateAll and not on model changes.
        if ((j & 4) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }

        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }

        if ((j & 7) != 0) {
            Bindings.bindFont(this.labelText, labelTextTypeface);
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
            // Assigning discards pending bits, but bit 4 alone still reaches every branch of
            // executeBindings because each mask includes it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        // The only observed object is the view model
        FondiRapportiSelectViewModel viewModel = (FondiRapportiSelectViewModel) object;
        return this.onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // BR._all marks the whole model dirty and BR.selected only bit 2. Any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else if (fieldId == BR.selected) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }
}
