/*
 * Binds one deposit account row to a ContoDepositoItemViewModel: the number text, a bold or light
 * font by selection, separator visibility from the last-row flag, and a row click forwarded to the
 * view model. setVariable and the view model's property events each set a bit in mDirtyFlags.
 * executeBindings then snapshots and clears those bits and reapplies only the views whose mask
 * matches. The bits are 0x1 for a new view model or all properties, 0x2 for selected, 0x4 for
 * last, and 0x8 for full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

public class ItemContoDepositoNumberBindingImpl extends ItemContoDepositoNumberBinding implements PositionClickListener.ItemClickHandler {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView numeroContoView;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View separatorView;

    public ItemContoDepositoNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setVariable.
        super(bindingComponent, root, 1);
        // mapBindings collects the layout's three views; their tags are then cleared, and the root
        // is tagged with this binding.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numeroContoView = (TextView) bindings[1];
        this.numeroContoView.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with 0x8, which every mask in executeBindings includes, so the
        // first pass applies all four bindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            ContoDepositoItemViewModel viewModel = (ContoDepositoItemViewModel) variable;
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x1 lies in the 0x9, 0xb and 0xd masks, so a new view model refreshes text, font
                // and separator but not the click listener.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // listener methods
    @Override
    public final void onItemClick( int listenerIndex, View view) {
        // localize variables for thread safety
        // viewModel
        ContoDepositoItemViewModel viewModel = this.viewModel;

        // A click before any view model is set is ignored. The listener index is not checked,
        // since this layout has a single listener.
        if (viewModel != null) {
            viewModel.onContoSelectedFromList();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.isLast()
        boolean viewModelIsLast = false;
        // viewModel
        ContoDepositoItemViewModel viewModel = this.viewModel;
        // viewModel.getConto()
        ContoDiDeposito viewModelConto = null;
        // viewModel.isSelected()
        boolean viewModelIsSelected = false;
        // Bindings.booleanToVisibility(!viewModel.isLast())
        int viewModelIsLastViewModelBindingsBooleanToVisibilityViewGONEViewVISIBLE = 0;
        // viewModel.getConto().getNumeroContoDeposito()
        String viewModelContoNumeroContoDeposito = null;
        // font name chosen by viewModel.isSelected()
        String numeroContoViewAndroidFontMontserratIsSelectedViewModelMontserratBoldMontserratLight = null;

        // 0xf covers every source bit, so with nothing pending the view model is not read.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            // The text depends on a new view model (0x1) or full invalidation (0x8). A null view
            // model or account leaves the text null.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getConto()
                    viewModelConto = viewModel.getConto();
                }

                if (viewModelConto != null) {
                    // read viewModel.getConto().getNumeroContoDeposito()
                    viewModelContoNumeroContoDeposito = viewModelConto.getNumeroContoDeposito();
                }
            }
            // Example: a selected change sets 0x2. Since 0x2 & 0xb is non-zero but 0x2 & 0x9 is
            // zero, only the font is recomputed; with no view model the light font is chosen.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    if(viewModelIsSelected) {
                            numeroContoViewAndroidFontMontserratIsSelectedViewModelMontserratBoldMontserratLight = "Montserrat-Bold";
                    }
                    else {
                            numeroContoViewAndroidFontMontserratIsSelectedViewModelMontserratBoldMontserratLight = "Montserrat-Light";
                    }
            }
            // 0xd adds the last bit 0x4. With no view model the last flag reads false, so the
            // separator gets booleanToVisibility(true).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isLast()
                        viewModelIsLast = viewModel.isLast();
                    }

                    // read Bindings.booleanToVisibility(!viewModel.isLast())
                    viewModelIsLastViewModelBindingsBooleanToVisibilityViewGONEViewVISIBLE = Bindings.booleanToVisibility(!viewModelIsLast);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(mCallback1);
        }
        // Each apply block tests the same mask as its computing block, so a view is written only
        // when its inputs were recomputed. The click listener, under 0x8 alone, is set only on
        // full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.numeroContoView, viewModelContoNumeroContoDeposito);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            Bindings.bindFont(this.numeroContoView, numeroContoViewAndroidFontMontserratIsSelectedViewModelMontserratBoldMontserratLight);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.separatorView.setVisibility(viewModelIsLastViewModelBindingsBooleanToVisibilityViewGONEViewVISIBLE);
        }
    }

    /**
     * Flag to represents internal states. When a bit is set, corresponding property
     * will be updated when {@link #executeBindings()} is invoked.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: pending bits are dropped, since 0x8 alone already
                // selects every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onchangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onchangeViewModel(int fieldId) {
        // BR._all maps to 0x1, which refreshes everything derived from the view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A selected change sets only 0x2, so only the font is rebound; a last change sets 0x4,
        // which affects only the separator.
        if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.last) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids set no bit and report no change.
        return false;
    }


}
