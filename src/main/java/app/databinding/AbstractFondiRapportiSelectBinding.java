/*
 * Declares a data binding base that exposes no view fields and holds only a bindable
 * FondiRapportiSelectViewModel for subclasses to read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;

public abstract class AbstractFondiRapportiSelectBinding extends ViewDataBinding {

    @Bindable
    public FondiRapportiSelectViewModel viewModel;

    public AbstractFondiRapportiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
