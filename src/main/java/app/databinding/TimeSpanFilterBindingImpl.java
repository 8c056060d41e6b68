/*
 * Two-way binds a radio button to a filter option model. The label and selected flag flow from the
 * model to the button, and the button's checked state flows back through checkedAttrChanged. The
 * model is observed as field 0, and its property changes set dirty bits. executeBindings applies
 * the checked state and label by mask and attaches the font and the inverse listener on the
 * invalidate pass only. A model arrives through setVariable, which registers it, marks it dirty
 * and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.bps.scrigno.features.jalvelix.depositotitoli.filter.TimeSpanFilterViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class TimeSpanFilterBindingImpl extends TimeSpanFilterBinding {

    // Writes the radio button's checked state back to the view model.
    public androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's state at callback time and pushes it to whichever model is bound
            // now; with no model the new state is written nowhere.
            boolean innerCheckedAttribute = radioButton.isChecked();
            TimeSpanFilterViewModel viewModel = TimeSpanFilterBindingImpl.this.viewModel;

            if (viewModel != null) {
                viewModel.setSelected(innerCheckedAttribute);
            }
        }
    };

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;

    public TimeSpanFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
            null, null));
    }

    private TimeSpanFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot, for the model; slot 1 holds the radio button and slot 0 the root.
        super(bindingComponent, root, 1, (RadioButton) bindings[1]);

        this.radioButton.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate bit and sits inside masks 7, 5 and 4, so the first pass sets
            // the checked state, label, font and listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TimeSpanFilterViewModel viewModel = (TimeSpanFilterViewModel) object;
                // A true result makes the base class schedule a rebind.
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Bit 1 is a whole-object change and bit 2 the selected flag; a label property change
            // alone is not handled.
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case BR.selected:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Performs the same steps as a model setter: register in slot 0, store, mark bit 1,
        // notify, rebind. Any other id leaves variableSet false.
        if (BR.viewModel == variableId) {
            TimeSpanFilterViewModel viewModel = (TimeSpanFilterViewModel) variable;
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String timeSpanFilterLabel = null;
        boolean timeSpanFilterSelectedRadioButtonChecked = false;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes during this pass keep their
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimeSpanFilterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 7) != 0) {
            // The label is reread only for a new model or an invalidate; a selected change (bit 2)
            // skips it.
            if ((dirtyFlags & 5) != 0) {
                if (viewModel != null) {
                    timeSpanFilterLabel = viewModel.getLabel();
                }
            }
            if (viewModel != null) {
                timeSpanFilterSelectedRadioButtonChecked = viewModel.isSelected();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The library's setChecked changes the button only when the value differs, so a model
            // update that came from checkedAttrChanged does not loop back into another change.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, timeSpanFilterSelectedRadioButtonChecked);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.radioButton, timeSpanFilterLabel);
        }
        if ((dirtyFlags & 4) != 0) {
            Bindings.bindFont(this.radioButton, "Montserrat-Light");
            // No plain checked-change listener is set (null), and checkedAttrChanged receives
            // every checked change so the model stays in step with taps.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, checkedAttrChanged);
        }
    }
}
