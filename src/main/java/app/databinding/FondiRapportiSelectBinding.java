/*
 * Abstract base for FondiRapportiSelectBindingImpl: it keeps the @Bindable viewModel field, which
 * the subclass sets in setVariable and reads when binding and on clicks.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;

public abstract class FondiRapportiSelectBinding extends ViewDataBinding  {

    @Bindable
    public FondiRapportiSelectViewModel viewModel;


    public FondiRapportiSelectBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
