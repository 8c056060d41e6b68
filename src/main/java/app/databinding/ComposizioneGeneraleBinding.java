/*
 * Declares the base binding for one composition row. It keeps final references to three text views
 * and a colour button, plus the view model field that a concrete subclass reads when it fills
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.helpers.ui.BPSTextView;

public abstract class ComposizioneGeneraleBinding extends ViewDataBinding {
    @NonNull
    public final BPSTextView amountText;
    @NonNull
    public final BPSTextView performanceText;
    @NonNull
    public final BPSTextView typologyText;
    @NonNull
    public final Button colorIndicator;
    /**
     * Bindable view model of the row. The subclass's setViewModel stores it here and then
     * schedules a rebind.
     */
    @Bindable
    public ComposizioneGeneraleViewModel viewModel;

    public ComposizioneGeneraleBinding(Object bindingComponent, View root, int localFieldCount,
                                       BPSTextView amountText, BPSTextView performanceText,
                                       BPSTextView typologyText, Button colorIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.performanceText = performanceText;
        this.typologyText = typologyText;
        this.colorIndicator = colorIndicator;
    }

    /**
     * The subclass implements this: it assigns the field, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ComposizioneGeneraleViewModel viewModel);
}
