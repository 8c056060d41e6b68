/*
 * Binds a single text label to a LabelViewModel: setVariable stores the view model and marks the
 * binding dirty, and executeBindings copies its text into textLabel. The font is applied only on a
 * full invalidate. The view model is not observed, so a later change to its text shows only after
 * the view model is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import it.popso.SCRIGNOapp.BR;

/**
 * Binding class for the layout Label.
 */
public class LabelBinding extends LabelBaseBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textLabel;

    // variables
    public long mDirtyFlags = -1L;

    public LabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots with no includes and no id map: slot 0 is the root layout and slot 1 is the
        // label.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel = (android.widget.TextView) bindings[1];
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means full invalidate. Bit 0x1, set by setVariable, means the view model was
     * replaced.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The view model is stored without updateRegistration, matching the local field count
            // of 0, so its own property changes never reach this binding.
            this.viewModel = (it.bps.scrigno.features.ricarichericorrenti.riepilogo.LabelViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No fields are observed, so there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.LabelViewModel viewModel = this.viewModel;

        // Both bits lead to the text being read. With a null view model the text stays null and
        // textLabel is given null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, viewModelText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textLabel, "Montserrat-Regular");
        }
    }
}
