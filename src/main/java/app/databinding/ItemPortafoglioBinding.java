/*
 * Abstract base for a portfolio item binding. It holds the containerLayout view supplied by a
 * subclass and two bindable variables, a DepositoTitoliViewModel and an InvestmentLabel, whose
 * setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;

public abstract class ItemPortafoglioBinding extends ViewDataBinding {



    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    // variables
    @Bindable
    public DepositoTitoliViewModel mViewModel;
    @Bindable
    public InvestmentLabel mInvestmentLabel;

    /**
     * The view is stored exactly as passed. ViewDataBinding receives the component, the root and
     * the count of observed fields.
     */
    public ItemPortafoglioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(@Nullable DepositoTitoliViewModel ViewModel);

    public abstract void setInvestmentLabel(@Nullable InvestmentLabel InvestmentLabel);
}
