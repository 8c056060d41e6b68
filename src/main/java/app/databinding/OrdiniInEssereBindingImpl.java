/*
 * Binds an observable screen view model to a layout with an included title bar, a title text, a
 * filter area, an error text and a list. The model is registered as observable field 0, so each
 * property change arrives in onChangeViewModel, which sets one dirty bit per property.
 * executeBindings then reads only the properties whose masks match and updates the matching views,
 * and finally runs the included title bar's own pending bindings. Two click listeners route taps
 * through onItemClick to the model's back and filter actions. Bit 32 marks a full invalidate and
 * is the only bit that reattaches listeners and the font.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.R;

import java.util.List;
import it.popso.SCRIGNOapp.BR;

public class OrdiniInEssereBindingImpl extends OrdiniInEssereBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eight view slots; the view in slot 1 includes the title bar layout, whose binding is
        // placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"partial_title_with_back"}, new int[] {7}, new int[] {R.layout.partial_title_with_back});
    }

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout container;
    @Nullable
    public final TitleWithBackBinding toolbar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final TextView errorView;

    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener filterClickListener;

    public OrdiniInEssereBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            OrdiniInEssereBindingImpl.sIncludes, null));
    }

    private OrdiniInEssereBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot, used for the view model; the list view found in slot 4 is handed to
        // the base class.
        super(bindingComponent, root, 1, (RecyclerView) bindings[4]);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.toolbar = (TitleWithBackBinding) bindings[7];
        if (this.toolbar != null) {
            // A contained binding forwards its rebind requests to this binding, so the two update
            // together.
            setContainedBinding(this.toolbar);
        }
        this.backButton = (ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.filterContainer = (LinearLayout) bindings[5];
        this.filterContainer.setTag(null);
        this.errorView = (TextView) bindings[6];
        this.errorView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 1 and 2 are the positions onItemClick switches on.
        backClickListener = new PositionClickListener(this, 1);
        filterClickListener = new PositionClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the first-bind bit is set. 32 is inside every mask used in executeBindings(), so the first
            // pass sets everything.
            dirtyFlags = 32L;
        }
        // Invalidation cascades to the included title bar so it also rebinds in full.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar counts as pending for this binding too.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                OrdiniInEssereViewModel viewModel = (OrdiniInEssereViewModel) object;
                // Slot 0 is the only registered field; a true return makes the base class schedule
                // a rebind.
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 1, which every property mask in executeBindings
            // includes, so all properties are reread.
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // Each named property gets its own bit: title 2, filterLabel 4, list 8, error 16.
            case BR.title:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case BR.filterLabel:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case BR.ordineInEssereViewModels:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case BR.error:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;

        }
        // Unknown property ids are ignored and schedule no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; false tells the caller the id is not a variable of this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((OrdiniInEssereViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrdiniInEssereViewModel viewModel) {
        // Moves the change listener from the old model to the new one under field slot 0; passing
        // null only unregisters the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass reread every property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags ;
        String titleToolbar = null;
        int ordineInEssereViewModelsRecyclerViewVISIBLE = 0;
        String errorErrorView = null;
        String filterLabelFilterLabelTextView = null;
        int countInt = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes made mid-pass keep their
            // bits and get a pass of their own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrdiniInEssereViewModel viewModel = this.viewModel;

        // Mask 63 covers all six bits. Each inner mask is one property bit plus bit 1 (new or
        // whole model) and bit 32 (invalidate): 37 filter label, 41 list, 35 title, 49 error.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    filterLabelFilterLabelTextView = viewModel.getFilterLabel();
                }
            }

            if ((dirtyFlags & 41) != 0) {
                List<OrdineInEssereViewModel> countOrdineInEssereViewModels = null;
                int countIntSize = 0;
                if (viewModel != null) {
                    countOrdineInEssereViewModels = viewModel.getOrdineInEssereViewModels();
                }

                // A null model or a null list counts as zero orders. Example: a list of 3 gives
                // VISIBLE for the list and GONE for filterContainer, while a null list gives the
                // reverse.
                if (countOrdineInEssereViewModels != null) {
                    countIntSize = countOrdineInEssereViewModels.size();
                }

                boolean countIntSizeGreaterThanZero = countIntSize > 0;
                boolean countIntSizeEqualsZero = countIntSize == 0;
                if ((dirtyFlags & 41) != 0) {
                    if (countIntSizeGreaterThanZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 41) != 0) {
                    if (countIntSizeEqualsZero) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // The recycler view shows when there are orders, filterContainer when there are none.
                ordineInEssereViewModelsRecyclerViewVISIBLE = countIntSizeGreaterThanZero ? View.VISIBLE : View.GONE;
                countInt = countIntSizeEqualsZero ? View.VISIBLE : View.GONE;

            }
            if ((dirtyFlags & 35) != 0) {
                if (viewModel != null) {
                    titleToolbar = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    errorErrorView = viewModel.getError();
                }
            }
        }
        // The listeners and the font never change, so they are set only on the invalidate pass.
        if ((dirtyFlags & 32) != 0) {
            this.toolbar.setBackClickListener(backClickListener);
            this.backButton.setOnClickListener(filterClickListener);
            Bindings.bindFont(this.titleView, "Montserrat-Bold");
        }
        if ((dirtyFlags & 35) != 0) {
            // The title goes to the included title bar rather than to a view in this layout.
            this.toolbar.setTitle((titleToolbar));
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.titleView, filterLabelFilterLabelTextView);
        }
        // Both visibilities are set together, so exactly one of the list and the filter area is
        // shown.
        if ((dirtyFlags & 41) != 0) {
            this.filterContainer.setVisibility(countInt);
            this.recyclerView.setVisibility(ordineInEssereViewModelsRecyclerViewVISIBLE);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.errorView, errorErrorView);
        }
        // Runs the title bar's pending bindings after its title and listener are set, so both
        // layouts finish within this same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onItemClick(int clickableItemPosition, View view) {
        // Each case reads the current model at tap time and ignores the tap when no model is set.
        switch(clickableItemPosition) {
            case 1: {
                OrdiniInEssereViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.back();
                }
                break;
            }
            case 2: {
                OrdiniInEssereViewModel viewModel2 = this.viewModel;
                boolean viewModelNonNull2 = (viewModel2 != null);
                if (viewModelNonNull2) {
                    viewModel2.goToFilterScreen();
                }
                break;
            }
        }
    }
}
