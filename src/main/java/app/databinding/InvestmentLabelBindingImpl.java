/*
 * Binds one label entity to a row made of an icon and two texts, with a single hex color tinting
 * all three. Setting the label or invalidating sets bits in dirtyFlags and requests a rebind;
 * executeBindings then snapshots and clears the flags, reads the entity and pushes values to the
 * views. Bit 1 means a new label and bit 2 a full invalidate, and fonts are applied only on the
 * invalidate pass. The label is held as a plain field and is never observed, so changes inside it
 * show only after it is set again or the binding is invalidated.
 */
package app.databinding;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class InvestmentLabelBindingImpl extends InvestmentLabelBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView amountView;

    public InvestmentLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four view slots with no included layouts and no id-only views: slot 0 is the root, 1 the
        // icon, 2 the title and 3 the amount.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);

        this.root = (LinearLayout) bindings[0];
        // The layout tags were only needed by mapBindings to locate the views, so they are cleared
        // once each view is taken.
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        // Stores the binding on the root view so the library can find it from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit, and masks 3 and 2 in executeBindings both include
            // it, so the next pass sets text, colors, visibility and fonts.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // callback to handle.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The label is accepted under the BR.viewModel id; any other id is refused, and false
        // tells the caller the variable was not set.
        if (BR.viewModel == variableId) {
            setInvestmentLabel((InvestmentLabel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInvestmentLabel(@Nullable InvestmentLabel investmentLabel) {
        this.investmentLabel = investmentLabel;
        synchronized (this) {
            // Bit 1 limits the next pass to the label-driven views; fonts are left alone because
            // bit 2 stays clear.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String investmentLabelAmountLabel = null;
        boolean investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle1 = false;
        String investmentLabelTitle = null;
        String investmentLabelColorHex = null;
        boolean investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle = false;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvestmentLabel viewModel = this.investmentLabel;

        // Mask 3 is bit 1 or bit 2. With a null label all three strings stay null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                investmentLabelAmountLabel = viewModel.getAmountLabel();
                investmentLabelTitle = viewModel.getTitle();
                investmentLabelColorHex = viewModel.getColorHex();
            }
            // Only a null title, which includes the case of a null label, sets this flag; an empty
            // title is caught by the isEmpty check below.
            if (investmentLabelTitle == null) {
                investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // The icon flag is set when the title is null or empty.
            boolean iconTitleOrTextTextViewInvestmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle =
                (investmentLabelTitle != null) ? investmentLabelTitle.isEmpty() : false;
            // Combined result is true for a null or empty title. Example: title "" gives false
            // from the null check and true from isEmpty, so bindGone receives true; title "A"
            // gives false from both, so it receives false.
            investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle1 = investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle ?
                true : iconTitleOrTextTextViewInvestmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle;
        }
        // Both bit 1 and bit 2 lead here, so a new label and an invalidate refresh the same views.
        if ((dirtyFlags & 3) != 0) {
            Bindings.bindGone(this.icon, investmentLabelTitleTextStringUtilsIsNullOrSpaceInvestmentLabelTitle1);

            // mutate() gives this ImageView its own drawable state, so the color filter does not
            // tint other users of the same drawable resource.
            this.icon.getDrawable().mutate().setColorFilter(Bindings.parseHexColor(investmentLabelColorHex), PorterDuff.Mode.SRC_IN);
            TextViewBindingAdapter.setText(this.titleView, investmentLabelTitle);
            this.titleView.setTextColor(Bindings.parseHexColor(investmentLabelColorHex));
            TextViewBindingAdapter.setText(this.amountView, investmentLabelAmountLabel);
            this.amountView.setTextColor(Bindings.parseHexColor(investmentLabelColorHex));
        }
        // Fonts never depend on the label, so they are set only on the invalidate pass.
        if ((dirtyFlags & 2) != 0) {
            Bindings.bindFont(this.titleView, "Montserrat-Bold");
            Bindings.bindFont(this.amountView, "Montserrat-Light");
        }
    }
}
