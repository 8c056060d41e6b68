/*
 * Binds a footer row with a delete button to a RiepilogoDeleteRicorrenzaFooterViewModel. No
 * view-model value is displayed. executeBindings only sets the click listener and the font on full
 * invalidation, and a tap calls delete() on whatever view model is stored at that moment.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import it.popso.SCRIGNOapp.BR;

public class RiepilogoDeleteFooterBindingImpl extends RiepilogoDeleteRicorrenzaFooterBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.Button deleteButton;
    @Nullable
    public final android.view.View.OnClickListener deleteClickListener;
    /**
     * Bit 0x1 means a view model was set and 0x2 a full invalidation. It starts at all ones until
     * the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public RiepilogoDeleteFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[1];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 119: binding variable id of the view model
        if (BR.viewModel == variableId) {
            // There is no updateRegistration here, so the view model's property changes are never
            // observed, and onFieldChange returns false.
            this.riepilogodeleteFooterViewModel = (it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoDeleteRicorrenzaFooterViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit matters here. Setting a new view model (0x1) rebinds nothing, because
        // clicks read the field directly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteButton.setOnClickListener(deleteClickListener);
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.deleteButton, "Montserrat-Bold");
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // riepilogoDeleteFooterViewModel != null
        boolean riepilogoDeleteFooterViewModelJavaLangObjectNull = false;
        // riepilogoDeleteFooterViewModel
        it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoDeleteRicorrenzaFooterViewModel riepilogoDeleteFooterViewModel = this.riepilogodeleteFooterViewModel;



        riepilogoDeleteFooterViewModelJavaLangObjectNull = (riepilogoDeleteFooterViewModel) != (null);
        // A tap before any view model is set, or after it is set to null, does nothing.
        if (riepilogoDeleteFooterViewModelJavaLangObjectNull) {



            riepilogoDeleteFooterViewModel.delete();
        }
    }
}
