/*
 * Abstract binding base holding the titleText TextView supplied by the subclass constructor and
 * the @Bindable viewModel, which subclasses assign through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.solsavan.TaglioItemViewModel;

public abstract class TaglioItemBinding extends ViewDataBinding  {


    @NonNull
    public final TextView titleText;

    @Bindable
    public TaglioItemViewModel viewModel;


    /**
     * The type argument is passed to ViewDataBinding as the number of observable slots.
     */
    public TaglioItemBinding(Object component, View rootView, int type, TextView textView) {
        super(component, rootView, type);
        this.titleText = textView;
    }

    public abstract void setViewModel(@Nullable TaglioItemViewModel model);

}
