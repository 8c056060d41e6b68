/*
 * Abstract binding base for one radio option that holds the bindable model and the RadioButton
 * found by the subclass. Unlike the other bases it declares no setter, so the subclass assigns the
 * field inside setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.depositotitoli.filter.TimeSpanFilterViewModel;

public abstract class TimeSpanFilterBinding extends ViewDataBinding {

    @Bindable
    public TimeSpanFilterViewModel viewModel;

    @NonNull
    public final RadioButton radioButton;

    public TimeSpanFilterBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
}
