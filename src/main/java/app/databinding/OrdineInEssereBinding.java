/*
 * Base binding that exposes no named views and holds only the bound view model in mViewModel, with
 * no typed setter declared for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel;

public abstract class OrdineInEssereBinding extends ViewDataBinding {

    @Bindable
    public OrdineInEssereViewModel mViewModel;

    public OrdineInEssereBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
