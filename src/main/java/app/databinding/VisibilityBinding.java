/*
 * Shows or hides one content layout according to a single boolean, which is converted to a
 * visibility value by Bindings.booleanToVisibility. setExpanded stores the value and marks bit
 * 0x1, invalidateAll marks 0x2, and executeBindings applies the visibility when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class VisibilityBinding extends ToggleBinding  {

    /**
     * The starting value -1 keeps everything pending until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable, so onFieldChange has nothing to handle
        // and always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value arrives under id visible and must be a non-null Boolean, because it is unboxed
        // for setExpanded's boolean parameter.
        if (BR.visible == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Only the last value set before executeBindings runs is shown.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int ExpandedViewVISIBLEViewGONE = 0;

        // Example: setExpanded(false) leaves 0x1, so the next pass writes the converted value of
        // false; a full rebind (0x2) rewrites the current value as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // read Bindings.booleanToVisibility(expanded)
                ExpandedViewVISIBLEViewGONE = Bindings.booleanToVisibility(expanded);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.contentLayout.setVisibility(ExpandedViewVISIBLEViewGONE);
        }
    }
}
