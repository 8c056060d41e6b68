/*
 * Binds a DisposizioneLabelViewModel's key and value LabelText (text plus an optional TextStyle)
 * onto two TextViews inside a LinearLayout, and hides the container when neither has text.
 * setViewModel and invalidateAll only set dirty bits and request a rebind. executeBindings later
 * takes and clears those bits, reads the model and pushes text, font, color and size to the views.
 * The key's text and style are written to valueText and the value's to labelText. No observable is
 * registered, so changes inside the model only appear after setViewModel or invalidateAll is
 * called again.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class DisposizioneLabelBindingImpl extends AbstractDisposizioneLabelBinding  {
    /**
     * Bit 1 means a new view model was set and bit 2 means a full invalidation. Bits 4 to 128 are
     * only added to the local copy inside executeBindings to record derived choices. The initial
     * -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;


    public DisposizioneLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the three tagged views of the layout, with no included layouts and no id lookups,
        // and hands them over as bindings[0..2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DisposizioneLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // The tags were only needed to locate the views during mapBindings, so they are reset to
        // null.
        this.container.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // The bits are read and cleared under the lock, so a concurrent setViewModel either lands
        // in this pass or schedules the next one.
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DisposizioneLabelViewModel viewModel = this.viewModel;
        // Bit 1 or bit 2 means everything is recomputed. With neither, every local falls back to
        // null, zero or false and no view is touched.
        long viewModelChanged = j & 3L;
        String keyFont = null;
        String keyLabel;
        String valueLabel;
        String valueFont;
        int valueColorRes;
        int valueTextSize;
        int keyTextSize;
        int keyColorRes;
        boolean hasKeyLabel;
        boolean hasValueColor;
        boolean hasKeyColor;
        if (viewModelChanged != 0L) {
            LabelText key;
            LabelText value;
            if (viewModel != null) {
                value = viewModel.getValue();
                key = viewModel.getKey();
            } else {
                key = null;
                value = null;
            }
            TextStyle valueStyle;
            if (value != null) {
                valueLabel = value.text;
                valueStyle = value.style;
            } else {
                valueStyle = null;
                valueLabel = null;
            }
            TextStyle keyStyle;
            if (key != null) {
                keyStyle = key.style;
                keyLabel = key.text;
            } else {
                keyLabel = null;
                keyStyle = null;
            }
            // A missing style yields font null, color resource 0 and size 0, and these are still
            // applied to the view below.
            if (valueStyle != null) {
                valueFont = valueStyle.fontName;
                valueColorRes = valueStyle.textColor;
                valueTextSize = valueStyle.textSize;
            } else {
                valueFont = null;
                valueColorRes = 0;
                valueTextSize = 0;
            }
            // keyFont keeps its initial null when there is no key style.
            if (keyStyle != null) {
                keyTextSize = keyStyle.textSize;
                keyColorRes = keyStyle.textColor;
                keyFont = keyStyle.fontName;
            } else {
                keyTextSize = 0;
                keyColorRes = 0;
            }
            hasKeyLabel = keyLabel != null;
            // Bit 7: key label present, bit 6: key label missing
            if (viewModelChanged != 0L) {
                j |= hasKeyLabel ? 128L : 64L;
            }
            // A color resource id of 0 counts as no color, so ContextCompat.getColor is only
            // called for non-zero ids, which can be resolved.
            hasValueColor = valueColorRes != 0;
            hasKeyColor = keyColorRes != 0;
            // Bit 3/2: value color set or not
            if ((j & 3L) != 0L) {
                if (hasValueColor) {
                    j |= 8L;
                }
                else {
                    j |= 4L;
                }
            }
            // Bit 5/4: key color set or not
            if ((j & 3L) != 0L) {
                if (hasKeyColor) {
                    j |= 32L;
                }
                else {
                    j |= 16L;
                }
            }
        } else {
            keyLabel = null;
            valueLabel = null;
            valueFont = null;
            valueColorRes = 0;
            valueTextSize = 0;
            hasValueColor = false;
            hasKeyColor = false;
            keyTextSize = 0;
            keyColorRes = 0;
            hasKeyLabel = false;
        }
        // Example: valueColorRes 0 leaves bit 8 clear, so valueColor stays 0 and setTextColor
        // later receives color int 0.
        int valueColor = (j & 8L) != 0L ? ContextCompat.getColor(getRoot().getContext(), valueColorRes) : 0;
        // Example: key text null and value text "X" sets bit 64, so hasValueLabel is true and the
        // container is shown. Both null leaves it hidden.
        boolean hasValueLabel = (j & 64L) != 0L && valueLabel != null;
        int keyColor = (j & 32L) != 0L ? ContextCompat.getColor(getRoot().getContext(), keyColorRes) : 0;
        long bindingsChanged = j & 3L;
        int keyTextColor;
        boolean isVisible = false;
        if (bindingsChanged != 0L) {
            if (!hasValueColor) {
                valueColor = 0;
            }
            keyTextColor = hasKeyColor ? keyColor : 0;
            // Visible when there is a key label, otherwise only when there is a value label
            isVisible = hasKeyLabel || hasValueLabel;
        } else {
            keyTextColor = 0;
            valueColor = 0;
        }
        if (bindingsChanged != 0L) {
            // setTextSize with a plain number uses the TextView default unit, scaled pixels. A
            // missing style therefore passes size 0.
            this.container.setVisibility(Bindings.booleanToVisibility(isVisible));
            TextViewBindingAdapter.setText(this.valueText, keyLabel);
            Bindings.bindFont(this.valueText, keyFont);
            this.valueText.setTextColor(keyTextColor);
            this.valueText.setTextSize(keyTextSize);
            TextViewBindingAdapter.setText(this.labelText, valueLabel);
            Bindings.bindFont(this.labelText, valueFont);
            this.labelText.setTextColor(valueColor);
            this.labelText.setTextSize(valueTextSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending bit 1; the full rebind that bit 2
            // triggers covers it anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {

        // The superclass was given zero observable slots, so there is never a registered change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns false for any id other than BR.viewModel, telling the caller the variable was
        // not consumed.
        boolean variable = true;
        if (BR.viewModel == variableId) {
            setViewModel((DisposizioneLabelViewModel) obj);
        }
        else {
            variable = false;
        }
        return variable;

    }

    @Override
    public void setViewModel(@Nullable DisposizioneLabelViewModel viewModel) {
        // Stored without updateRegistration, so the model's own property notifications are not
        // observed; only bit 1 drives the rebind.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
