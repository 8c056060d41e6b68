/*
 * Abstract binding base that exposes one bindable label entity and leaves both storing it and
 * turning it into view state to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.entities.jalvelix.InvestmentLabel;

public abstract class InvestmentLabelBinding extends ViewDataBinding {

    @Bindable
    public InvestmentLabel investmentLabel;

    public InvestmentLabelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The implementation below stores the label, marks bit 1 dirty and requests a rebind.
     */
    public abstract void setInvestmentLabel(@Nullable InvestmentLabel investmentLabel);
}
