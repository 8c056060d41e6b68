/*
 * Binds one list row that shows an investment label's title and amount, and turns a tap on the row
 * into a navigation request on the view model. The setters record which input changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and writes
 * only the views whose inputs changed. The row's click listener calls back into onItemClick, which
 * reads whatever view model and label are set at the moment of the tap.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class DepositoTitoliItemBinding extends ItemPortafoglioBinding implements PositionClickListener.ItemClickHandler  {

    @NonNull
    public final TextView amountView;
    @Nullable
    public final View.OnClickListener mCallback3;
    @NonNull
    public final TextView titleView;
    /**
     * Bits: 0x1 is a view model change, 0x2 a label change and 0x4 a full rebind. The starting
     * value -1 keeps everything pending until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public DepositoTitoliItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DepositoTitoliItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Must run after the view fields are assigned, so the first executeBindings finds them set
        // and attaches the listener and fonts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone redoes the listener, the fonts and both
                // texts, because the label mask 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                DepositoTitoliViewModel changedViewModel = (DepositoTitoliViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only a whole-object change is tracked. Other view model properties return false and
        // schedule nothing, since no view reads them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DepositoTitoliViewModel) variable);
        }
        else if (BR.investmentLabel == variableId) {
            setInvestmentLabel((InvestmentLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DepositoTitoliViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setInvestmentLabel(@Nullable InvestmentLabel InvestmentLabel) {
        // The label is not observed, so later changes inside the same object appear only after it
        // is set again or all bindings are invalidated.
        this.mInvestmentLabel = InvestmentLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.investmentLabel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters that run during binding mark work
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String investmentLabelAmountLabel = null;
        String investmentLabelTitle = null;
        InvestmentLabel investmentLabel = this.mInvestmentLabel;
        // Texts are rewritten on a label change (0x2) or a full rebind (0x4), but not on a view
        // model change alone (0x1). A null label sets both texts to null.
        long labelFlags = dirtyFlags & 0x6L;

        if (labelFlags != 0 && investmentLabel != null) {
            investmentLabelAmountLabel = investmentLabel.getAmountLabel();
            investmentLabelTitle = investmentLabel.getTitle();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.containerLayout.setOnClickListener(mCallback3);
            Bindings.bindFont(this.titleView, "Montserrat-Bold");
            Bindings.bindFont(this.amountView, "Montserrat-Light");
        }
        if (labelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, investmentLabelTitle);
            TextViewBindingAdapter.setText(this.amountView, investmentLabelAmountLabel);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {

        // A null view model makes the tap do nothing, while a null label is passed on unchanged.
        DepositoTitoliViewModel viewModel = this.mViewModel;
        InvestmentLabel investmentLabel = this.mInvestmentLabel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.goToPortafoglioList(investmentLabel);
        }
    }
}
