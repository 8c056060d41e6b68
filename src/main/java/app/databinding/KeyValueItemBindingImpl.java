/*
 * Binds a `KeyValueItemViewModel` to a row that shows a key and a value, choosing between two key
 * text views and an extra image depending on whether the item is an icon. Callers set the model
 * through `setViewModel` or `setVariable`, which marks bit 0x1 in `mDirtyFlags` and requests a
 * rebind. `invalidateAll` marks bit 0x2. `executeBindings` later takes and clears those bits under
 * the object lock, reads the model once, and pushes text, visibility, padding, background and
 * fonts onto the views. Fonts are applied only on a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

@SuppressWarnings({"RestrictedApi", "unchecked", "deprecation"})
public class KeyValueItemBindingImpl extends KeyValueItemBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    // state
    public long mDirtyFlags = -1L;

    public KeyValueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine tagged views of the layout into an array indexed 0 to 8; the indexes
        // used below refer to that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private KeyValueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views at indexes 1, 6 and 5 go to the superclass, which owns the `keyContainer`,
        // `valueContainer` and `valueText` fields used below.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Each bound view's layout tag is cleared once it has been located, and then the root is
        // tagged with this binding.
        this.keyContainer.setTag(null);
        this.valueContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This is harmless because
                // 0x2 alone also passes the 0x3 test in `executeBindings` and rebinds everything,
                // fonts included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means `executeBindings` still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; other ids return false so the caller can try
        // elsewhere. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((KeyValueItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KeyValueItemViewModel viewModel) {
        // The field is written before the flag is set, so a bind that sees 0x1 also sees the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model are never picked
        // up on their own; the model must be set again or the binding invalidated.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a `setViewModel` arriving during this
        // bind sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyValueItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelValue = null;
        boolean viewModelIsFigure = false;
        boolean viewModelIsIconViewModelValueString18String23String16ViewModelValue = false;
        boolean viewModelIsEmptyValue = false;
        int mboundView7ViewModelIsIconViewModelValueViewVISIBLEViewGONE = 0;
        // Holds the visibility derived from `emptyValue`, not a color.
        int valueTextAndroidColorGrayValueTextAndroidColorWhiteKeyTextAndroidColorBlackValueTextAndroidColorBlackValueTextAndroidColorWhite = 0;
        java.lang.String viewModelKey = null;
        boolean viewModelIsColorBackground = false;
        int keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE = 0;
        int boxBackColorString = 0;
        int mboundView3ViewModelIsIconViewModelKeyViewVISIBLEViewGONE = 0;
        int viewModelIsIconViewModelValueViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every flag stays false and the strings stay null. The row then
            // gets the `text_white` background, view 4 and both value views visible, view 3 shown
            // as GONE, view 7 shown as GONE, and null text.
            if (viewModel != null) {
                viewModelIsColorBackground = viewModel.isColorBackground();
                viewModelValue = viewModel.getValue();
                viewModelIsEmptyValue = viewModel.isEmptyValue();
                viewModelIsFigure = viewModel.isFigure();
                viewModelIsIconViewModelValueString18String23String16ViewModelValue = viewModel.isIcon();
                viewModelKey = viewModel.getKey();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsColorBackground ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsEmptyValue ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsFigure ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsIconViewModelValueString18String23String16ViewModelValue) {
                    dirtyFlags |= 0x8L | 0x20L | 0x2000L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x1000L;
                }
            }
            // read viewModel.colorBackground ? R.color.background_tab_mav_unselected : R.color.text_white
            boxBackColorString = ViewDataBinding.getColorFromResource(this.mboundView0, viewModelIsColorBackground ? R.color.background_tab_mav_unselected : R.color.text_white);
            // read viewModel.emptyValue ? View.GONE : View.VISIBLE
            valueTextAndroidColorGrayValueTextAndroidColorWhiteKeyTextAndroidColorBlackValueTextAndroidColorBlackValueTextAndroidColorWhite = ((viewModelIsEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isIcon ? View.VISIBLE : View.GONE
            mboundView3ViewModelIsIconViewModelKeyViewVISIBLEViewGONE = ((viewModelIsIconViewModelValueString18String23String16ViewModelValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isIcon ? View.GONE : View.VISIBLE
            viewModelIsIconViewModelValueViewGONEViewVISIBLE = ((viewModelIsIconViewModelValueString18String23String16ViewModelValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.isIcon ? View.INVISIBLE : View.GONE
            mboundView7ViewModelIsIconViewModelValueViewVISIBLEViewGONE = ((viewModelIsIconViewModelValueString18String23String16ViewModelValue) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
            // vertical padding of the key and value containers
            keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE = 15;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.keyContainer, keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingTop(this.keyContainer, keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingBottom(this.valueContainer, keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setPaddingTop(this.valueContainer, keyContainerAndroidPaddingTopViewModelIsIconViewModelKey17keyContainerAndroidPaddingTop23keyContainerAndroidPaddingTop12keyContainerAndroidPaddingTopViewModelIsIconViewModelValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.mboundView0, new ColorDrawable(boxBackColorString));
            // Image 2 takes its visibility from the shared `Bindings` helper rather than a direct
            // `View` constant.
            this.mboundView2.setVisibility(Bindings.booleanToVisibility(viewModelIsIconViewModelValueString18String23String16ViewModelValue));
            // The key is written to both views 3 and 4, and only one is shown. For example, when
            // `isIcon` is true, view 3 is VISIBLE and view 4 is GONE; when it is false, the
            // reverse.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelKey);
            this.mboundView3.setVisibility(mboundView3ViewModelIsIconViewModelKeyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelKey);
            this.mboundView4.setVisibility(viewModelIsIconViewModelValueViewGONEViewVISIBLE);
            // INVISIBLE, not GONE, when the item is an icon, so view 7 still takes up layout
            // space.
            this.mboundView7.setVisibility(mboundView7ViewModelIsIconViewModelValueViewVISIBLEViewGONE);
            // The value is likewise written to both view 8 and `valueText`. Both hide together
            // with GONE when `emptyValue` is true.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelValue);
            this.mboundView8.setVisibility(valueTextAndroidColorGrayValueTextAndroidColorWhiteKeyTextAndroidColorBlackValueTextAndroidColorBlackValueTextAndroidColorWhite);
            TextViewBindingAdapter.setText(this.valueText, viewModelValue);
            this.valueText.setVisibility(valueTextAndroidColorGrayValueTextAndroidColorWhiteKeyTextAndroidColorBlackValueTextAndroidColorBlackValueTextAndroidColorWhite);
        }
        // Only reached after `invalidateAll`. For example, flags 0x1 from a plain `setViewModel`
        // skip this block, flags 0x2 run it, so fonts are set once per full invalidation, not on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // Views 3, 8 and `valueText` get one font name and view 4 another, passed as plain
            // strings to `Bindings.bindFont`.
            Bindings.bindFont(this.mboundView3, "Montserrat-Regular");
            Bindings.bindFont(this.mboundView4, "Montserrat-Light");
            Bindings.bindFont(this.mboundView8, "Montserrat-Regular");
            Bindings.bindFont(this.valueText, "Montserrat-Regular");
        }
    }
}
