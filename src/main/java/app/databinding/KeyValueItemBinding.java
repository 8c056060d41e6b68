/*
 * Declares the base binding for a key and value row. It holds the key container, the value
 * container and the value text, plus the bindable KeyValueItemViewModel that a concrete subclass
 * sets and uses to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;

public abstract class KeyValueItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout keyContainer;
    @NonNull
    public final LinearLayout valueContainer;
    @NonNull
    public final TextView valueText;
    @Bindable
    public KeyValueItemViewModel viewModel;

    public KeyValueItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout keyContainer,
                               LinearLayout valueContainer, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.keyContainer = keyContainer;
        this.valueContainer = valueContainer;
        this.valueText = valueText;
    }

    /**
     * Subclasses implement this to store the view model and rebind the row.
     */
    public abstract void setViewModel(@Nullable KeyValueItemViewModel viewModel);
}
