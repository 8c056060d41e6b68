/*
 * Binds a screen with an included title bar, a filter label, a list, an empty-state layout and an
 * error text, all read from one observed view model. Each property notification from the view
 * model sets one dirty bit. executeBindings takes and clears the bits, derives the visibility of
 * the list and the empty layout, and writes only the views whose input bits are set. The included
 * title's back arrow and the filter button both call onItemClick, which tells them apart by the id
 * each listener was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class MovimentiDepositoTitoliBindingImpl extends MovimentiDepositoTitoliBinding implements PositionClickListener.ItemClickHandler  {

    /**
     * The title-bar layout is included inside the view at binding index 1 and stored at slot 7 of
     * the eight-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"partial_title_with_back"}, new int[]{7}, new int[]{R.layout.partial_title_with_back});
    }
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView errorView;
    @Nullable
    public final View.OnClickListener mCallback5;
    @NonNull
    public final ImageButton filterButton;
    @Nullable
    public final TitleWithBackBinding includedTitle;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Input bits: 0x1 view model, 0x2 title, 0x4 filter label, 0x8 list, 0x10 empty flag, 0x20
     * error, 0x40 full rebind. Bits 0x80 to 0x1000 are only noted on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MovimentiDepositoTitoliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private MovimentiDepositoTitoliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.includedTitle = (TitleWithBackBinding) bindings[7];
        // Registering the included binding lets this one drive it. hasPendingBindings,
        // invalidateAll and executeBindings below all forward to it.
        setContainedBinding(this.includedTitle);
        this.filterButton = (ImageButton) bindings[2];
        this.filterButton.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        this.errorView = (TextView) bindings[6];
        this.errorView.setTag(null);
        this.movimentiList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, so the screen is not reported clean
        // while its title still needs drawing.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 alone. Every mask tested in executeBindings includes 0x40, so all
                // views are rewritten.
                mDirtyFlags = 0x40L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model is observed (local field 0). The bits chosen in onChangeViewModel
        // decide which views the next pass refreshes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        if (fieldId == BR.filterLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        if (fieldId == BR.movimentoViewModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        if (fieldId == BR.movimentiEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setMovimentiViewModel((MovimentiDepositoTitoliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovimentiViewModel(@Nullable MovimentiDepositoTitoliViewModel ViewModel) {
        // Moves the change observer to the new view model so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mMovimentiViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovimentiDepositoTitoliViewModel movimentiViewModel = this.mMovimentiViewModel;
        String movimentiViewModelFilterLabel;
        String movimentiViewModelTitle;
        boolean noMovimenti;
        String movimentiViewModelError;
        int movimentiListVisibility;

        // 0x7f covers every input bit. If none is set, all values fall back to null, false or 0,
        // and the masked writes below skip their views.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each value is read only when its own bit, a view model change (0x1) or a full rebind
            // (0x40) is set. A null view model yields null.
            movimentiViewModelFilterLabel = (dirtyFlags & 0x45L) != 0 && movimentiViewModel != null ? movimentiViewModel.getFilterLabel() : null;
            movimentiViewModelTitle = (dirtyFlags & 0x43L) != 0 && movimentiViewModel != null ? movimentiViewModel.getTitle() : null;
            if ((dirtyFlags & 0x59L) != 0) {
                List<MovimentoViewModel> movimentiViewModelMovimentoViewModels;
                if (movimentiViewModel != null) {
                    movimentiViewModelMovimentoViewModels = movimentiViewModel.getMovimentoViewModels();
                } else {
                    movimentiViewModelMovimentoViewModels = null;
                }
                int movimentiViewModelMovimentoViewModelsSize;
                // A missing list counts as size 0, so a null view model or null list hides the
                // list.
                if (movimentiViewModelMovimentoViewModels != null) {
                    movimentiViewModelMovimentoViewModelsSize = movimentiViewModelMovimentoViewModels.size();
                } else {
                    movimentiViewModelMovimentoViewModelsSize = 0;
                }
                // Example: with three items and only 0x8 dirty, hasMovimenti is true, the list
                // becomes VISIBLE and 0x1000 is noted. With zero items the list becomes GONE and
                // 0x800 is noted.
                long listFlags = dirtyFlags & 0x49L;
                if (listFlags != 0) {
                    boolean hasMovimenti = movimentiViewModelMovimentoViewModelsSize > 0;
                    if (listFlags != 0) {
                        dirtyFlags |= hasMovimenti ? 0x1000L : 0x800L;
                    }
                    movimentiListVisibility = hasMovimenti ? View.VISIBLE : View.GONE;
                } else {
                    movimentiListVisibility = 0;
                }
                noMovimenti = movimentiViewModelMovimentoViewModelsSize == 0;
                if ((dirtyFlags & 0x59L) != 0) {
                    // Noting 0x100 for an empty list is what lets isMovimentiEmpty be read below;
                    // a non-empty list notes 0x80 instead.
                    dirtyFlags |= noMovimenti ? 0x100L : 0x80L;
                }
            } else {
                movimentiListVisibility = 0;
                noMovimenti = false;
            }
            movimentiViewModelError = (dirtyFlags & 0x61L) != 0 && movimentiViewModel != null ? movimentiViewModel.getError() : null;
        } else {
            movimentiViewModelFilterLabel = null;
            movimentiViewModelTitle = null;
            movimentiViewModelError = null;
            noMovimenti = false;
            movimentiListVisibility = 0;
        }
        // movimentiEmpty is only read when the list has no items
        boolean movimentiViewModelMovimentiEmpty;
        // With a null view model, or when the list has items, the flag stays false and the empty
        // layout is hidden.
        if ((dirtyFlags & 0x100L) != 0 && movimentiViewModel != null) {
            movimentiViewModelMovimentiEmpty = movimentiViewModel.isMovimentiEmpty();
        } else {
            movimentiViewModelMovimentiEmpty = false;
        }
        long emptyFlags = dirtyFlags & 0x59L;
        int emptyLayoutVisibility;
        if (emptyFlags != 0) {
            // Forces false whenever the list has items, so the empty layout shows only for a
            // zero-size list whose view model also reports it empty.
            if (!noMovimenti) {
                movimentiViewModelMovimentiEmpty = false;
            }
            if (emptyFlags != 0) {
                dirtyFlags |= movimentiViewModelMovimentiEmpty ? 0x400L : 0x200L;
            }
            emptyLayoutVisibility = movimentiViewModelMovimentiEmpty ? View.VISIBLE : View.GONE;
        } else {
            emptyLayoutVisibility = 0;
        }
        // Setup done only on a full rebind: the back and filter listeners and the title font.
        if ((dirtyFlags & 0x40L) != 0) {
            this.includedTitle.setBackClickListener(mCallback4);
            this.filterButton.setOnClickListener(mCallback5);
            Bindings.bindFont(this.titleView, "Montserrat-Bold");
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Only sets the included binding's variable; its views change when executeBindingsOn
            // runs at the end.
            this.includedTitle.setTitle(movimentiViewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, movimentiViewModelFilterLabel);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.errorView, movimentiViewModelError);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.movimentiList.setVisibility(movimentiListVisibility);
        }
        // Runs after setTitle and setBackClickListener, so the included title applies the values
        // set in this pass.
        executeBindingsOn(includedTitle);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {

        if (position == 1) {
            // Both taps are ignored while no view model is set.
            MovimentiDepositoTitoliViewModel viewModel = this.mMovimentiViewModel;

            if (viewModel != null) {


                viewModel.back();
            }
        }
        else if (position == 2) {
            MovimentiDepositoTitoliViewModel viewModel = this.mMovimentiViewModel;

            if (viewModel != null) {


                viewModel.goToFilterScreen();
            }
        }
    }
}
