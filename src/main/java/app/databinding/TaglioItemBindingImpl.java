/*
 * Binds one selectable list item: a text showing the item's label and a root view whose selected
 * state follows the model. The model is observed as field 0. A selection change sets only bit 2,
 * so the next pass touches the selected state alone, while a new model (bit 1) or an invalidate
 * (bit 4) also rewrites the text. A tap on the root reaches onItemClick, which tells the current
 * model the item was selected.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.solsavan.TaglioItemViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class TaglioItemBindingImpl extends TaglioItemBinding implements PositionClickListener.ItemClickHandler {

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout root;
    @Nullable
    public final View.OnClickListener clickListener;

    public TaglioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TaglioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot, for the model; the text view found in slot 1 goes to the base class
        // constructor, and slot 0 is the root.
        super(bindingComponent, root, 1, (TextView) bindings[1]);

        this.titleText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // onItemClick never reads the position, so any tap on the root selects the item.
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the first-bind bit is set, so the next executeBindings() pass sets listener, font, selection
            // and text: 4 & 7 and 4 & 5 are both nonzero.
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
                // Slot 0 is the only registered field; true makes the base class schedule a
                // rebind.
                TaglioItemViewModel viewModel = (TaglioItemViewModel) object;
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Bit 1 is a whole-object change and bit 2 the selected flag. A label change alone is
            // not handled, so it shows only after a new model or an invalidate.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TaglioItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaglioItemViewModel viewModel) {
        // Moves the property listener to the new model; null just unregisters the old one.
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
        String titleTextLabel = null;
        boolean selectedRootRelativeLayout1 = false;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes during the pass schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaglioItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 7) != 0) {
            // Mask 5 (new model or invalidate) rereads the label; a bare selection change (bit 2)
            // skips it.
            if ((dirtyFlags & 5) != 0) {
                if (viewModel != null) {
                    titleTextLabel = viewModel.getLabel();
                }
            }
            // Selection is reread for any of the three bits. Example: with flags 2, 2 & 7 is
            // nonzero while 2 & 5 and 2 & 4 are zero, so only setSelected runs.
            if (viewModel != null) {
                selectedRootRelativeLayout1 = viewModel.isSelected();
            }
        }
        // The listener and the font are constant, so only the invalidate pass sets them.
        if ((dirtyFlags & 4) != 0) {
            this.root.setOnClickListener(clickListener);
            Bindings.bindFont(this.titleText, "Montserrat-Regular");
        }
        if ((dirtyFlags & 7) != 0) {
            this.root.setSelected(selectedRootRelativeLayout1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextLabel);
        }
    }

    @Override
    public final void onItemClick(int clickableItemPosition, View view) {
        // Reads the model at tap time; a tap with no model does nothing.
        TaglioItemViewModel viewModelView = viewModel;
        boolean viewModelViewJavaLangObjectNull = (viewModelView != null);
        if (viewModelViewJavaLangObjectNull) {
            viewModelView.itemSelected();
        }
    }
}
