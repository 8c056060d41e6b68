/*
 * Binds the ObteMex screen layout to an ObteMexViewModel: the constructor maps eight view slots,
 * wires four position-numbered click listeners and marks everything dirty. Model property changes
 * reach onFieldChange, which turns each property id into one bit of mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, re-reads only the getters whose mask matches, and
 * pushes text, visibility and enabled state into the buttons, the container and the included title
 * binding. Clicks come back through onItemClick, which calls the matching model action when a
 * model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class ObteMexBinding extends AbstractObteMexBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    /**
     * Describes the one included title layout: it sits under the view mapped at slot 1 and its
     * binding fills slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @Nullable
    public final TitleWithBackBinding titleWithBack;
    @NonNull
    public final Button ripetiButton;
    @NonNull
    public final Button condividiButton;
    @NonNull
    public final Button operazioneVeloceButton;
    /**
     * Each of the four listeners forwards a click to onItemClick with the position given in the
     * constructor: back 1, ripeti 2, condividi 3, add-to-quick 4.
     */
    @Nullable
    public final View.OnClickListener condividiListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener addToQuickListener;
    @Nullable
    public final View.OnClickListener ripetiListener;
    /**
     * Overwritten with 128 by the invalidateAll() call at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    static {
        // Eight slots: 0 to 5 are tagged views of this layout, 6 is the included title binding and
        // 7 is the RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"partial_title_with_back"}, new int[]{6}, new int[]{R.layout.partial_title_with_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_obteMexDetails, 7);
    }

    public ObteMexBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ObteMexBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 5 and 7 become the superclass's container and detailsRecyclerView; the 1 is the
        // count of observed local fields, and setViewModel uses field 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (RecyclerView) bindings[7]);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[1];
        this.buttonsLayout.setTag(null);
        this.titleWithBack = (TitleWithBackBinding) bindings[6];
        // the included title binding is contained in this one
        if (this.titleWithBack != null) {
            setContainedBinding(this.titleWithBack);
        }
        this.ripetiButton = (Button) bindings[2];
        this.ripetiButton.setTag(null);
        this.condividiButton = (Button) bindings[3];
        this.condividiButton.setTag(null);
        this.operazioneVeloceButton = (Button) bindings[4];
        this.operazioneVeloceButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view, as
        // DataBindingUtil.getBinding does.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions must match the cases in onItemClick; the listeners exist before invalidateAll
        // so the first pass can attach them.
        this.condividiListener = new PositionClickListener(this, 3);
        this.backListener = new PositionClickListener(this, 1);
        this.addToQuickListener = new PositionClickListener(this, 4);
        this.ripetiListener = new PositionClickListener(this, 2);
        // Leaves only bit 128 set and requests a rebind, so the first pass applies the listeners,
        // the fonts and every model value.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any bit set during this pass for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: all three buttons end up hidden, the quick
        // button stays enabled, and title and button text are passed as null.
        boolean notViewModelIsInOperazioniVeloci = false;
        boolean isRipetiAvailableAfterCall = false;
        String viewModelGetOperazioniVelociButtonText = null;
        boolean detailCallFailedNot = false;
        boolean viewModelOperazioneVeloceDisponibile = false;
        boolean viewModelCondivisioneDisponibile = false;
        boolean viewModelRipetiDisponibile = false;
        boolean viewModelLoadingData = false;
        String viewModelTitle = null;
        boolean ripetiButtonVisible = false;
        boolean condividiButtonVisible = false;
        boolean operazioneVeloceButtonVisible = false;
        boolean viewModelRipetiDisponibileDetailCallFailedNot = false;
        ObteMexViewModel viewModel = this.viewModel;

        // Bits: 1 model, 2 title, 4 detailCallFailed, 8 ripetiAvailableAfterCall, 16
        // inOperazioniVeloci, 32 button text, 64 loadingData, 128 reset. Each mask below holds 1
        // and 128 plus its own properties, and 255 is their union.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 145) != 0) {
                boolean isInOperazioniVeloci = false;
                if (viewModel != null) {
                    // read viewModel.isInOperazioniVeloci()
                    isInOperazioniVeloci = viewModel.isInOperazioniVeloci();
                }
                // read !(viewModel.isInOperazioniVeloci())
                notViewModelIsInOperazioniVeloci = !isInOperazioniVeloci;
            }
            if ((dirtyFlags & 161) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOperazioniVelociButtonText()
                    viewModelGetOperazioniVelociButtonText = viewModel.getOperazioniVelociButtonText();
                }
            }
            // Mask 133 includes bit 4 because both visibilities computed from these reads also
            // depend on the detail call result.
            if ((dirtyFlags & 133) != 0) {
                if (viewModel != null) {
                    // read viewModel.operazioneVeloceDisponibile()
                    viewModelOperazioneVeloceDisponibile = viewModel.operazioneVeloceDisponibile();
                    // read viewModel.condivisioneDisponibile()
                    viewModelCondivisioneDisponibile = viewModel.condivisioneDisponibile();
                }
                // Bits 1024/2048, 4096/8192 and 16384/32768 note whether each availability came
                // out false or true in this pass; the true bits decide below whether
                // detailCallFailed is read at all.
                if (viewModelOperazioneVeloceDisponibile) {
                        dirtyFlags |= 2048;
                }
                else {
                        dirtyFlags |= 1024;
                }
                if (viewModelCondivisioneDisponibile) {
                        dirtyFlags |= 8192;
                }
                else {
                        dirtyFlags |= 4096;
                }
            }
            // Mask 141 adds bits 4 and 8, since ripeti visibility combines this value with
            // detailCallFailed and isRipetiAvailableAfterCall.
            if ((dirtyFlags & 141) != 0) {
                if (viewModel != null) {
                    // read viewModel.ripetiDisponibile()
                    viewModelRipetiDisponibile = viewModel.ripetiDisponibile();
                }
                if (viewModelRipetiDisponibile) {
                        dirtyFlags |= 32768;
                }
                else {
                        dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 193) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingData()
                    viewModelLoadingData = viewModel.isLoadingData();
                }
            }
            if ((dirtyFlags & 131) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // the detail call result is only read when one of the buttons is available
        if ((dirtyFlags & 43008) != 0) {
            // When none of the three is available, detailCallFailedNot keeps its false default,
            // and every visibility below is false regardless.
            boolean detailCallFailed = false;
            if (viewModel != null) {
                // read viewModel.isDetailCallFailed()
                detailCallFailed = viewModel.isDetailCallFailed();
            }
            // read !(viewModel.isDetailCallFailed())
            detailCallFailedNot = !detailCallFailed;
        }
        if ((dirtyFlags & 133) != 0) {
            // A button shows only when it is available and the detail call did not fail: available
            // with a failed call gives false, and unavailable gives false without consulting the
            // call.
            operazioneVeloceButtonVisible = (viewModelOperazioneVeloceDisponibile) ? (detailCallFailedNot) : (false);
            condividiButtonVisible = (viewModelCondivisioneDisponibile) ? (detailCallFailedNot) : (false);
        }
        if ((dirtyFlags & 141) != 0) {
            // Ripeti needs a third condition; bit 512 or 256 records whether the first two held,
            // so isRipetiAvailableAfterCall is read only when they did.
            viewModelRipetiDisponibileDetailCallFailedNot = (viewModelRipetiDisponibile) ? (detailCallFailedNot) : (false);
            if (viewModelRipetiDisponibileDetailCallFailedNot) {
                    dirtyFlags |= 512;
            }
            else {
                    dirtyFlags |= 256;
            }
        }
        if ((dirtyFlags & 512) != 0) {
            if (viewModel != null) {
                // read viewModel.isRipetiAvailableAfterCall()
                isRipetiAvailableAfterCall = viewModel.isRipetiAvailableAfterCall();
            }
        }
        if ((dirtyFlags & 141) != 0) {
            // Example: available, call not failed and available-after-call all true give a visible
            // button; once the first two hold, the third alone decides.
            ripetiButtonVisible = (viewModelRipetiDisponibileDetailCallFailedNot) ? (isRipetiAvailableAfterCall) : (false);
        }
        if ((dirtyFlags & 193) != 0) {
            // Container visibility follows isLoadingData via Bindings.booleanToVisibility, updated
            // on bit 64, a new model or a reset.
            this.container.setVisibility(Bindings.booleanToVisibility(viewModelLoadingData));
        }
        // Flag 7 is set only by invalidateAll(). The listeners are final and the fonts fixed, so they are
        // applied once per reset.
        if ((dirtyFlags & 128) != 0) {
            this.titleWithBack.setBackClickListener(backListener);
            this.ripetiButton.setOnClickListener(ripetiListener);
            Bindings.bindFont(this.ripetiButton, "Montserrat-Bold");
            this.condividiButton.setOnClickListener(condividiListener);
            Bindings.bindFont(this.condividiButton, "Montserrat-Bold");
            this.operazioneVeloceButton.setOnClickListener(addToQuickListener);
            Bindings.bindFont(this.operazioneVeloceButton, "Montserrat-Bold");
        }
        if ((dirtyFlags & 131) != 0) {
            this.titleWithBack.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 141) != 0) {
            this.ripetiButton.setVisibility(Bindings.booleanToVisibility(ripetiButtonVisible));
        }
        if ((dirtyFlags & 133) != 0) {
            this.condividiButton.setVisibility(Bindings.booleanToVisibility(condividiButtonVisible));
            this.operazioneVeloceButton.setVisibility(Bindings.booleanToVisibility(operazioneVeloceButtonVisible));
        }
        if ((dirtyFlags & 145) != 0) {
            // Disabled while isInOperazioniVeloci is true; a null model leaves it enabled.
            this.operazioneVeloceButton.setEnabled(notViewModelIsInOperazioniVeloci);
        }
        if ((dirtyFlags & 161) != 0) {
            TextViewBindingAdapter.setText(this.operazioneVeloceButton, viewModelGetOperazioniVelociButtonText);
        }
        // Flushes the included title binding now, so the title and back listener set above take
        // effect in this same pass.
        this.titleWithBack.executePendingBindings();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // Cases match the positions given to the listeners in the constructor; any other position
        // does nothing, and each action is skipped while no model is set.
        switch(position) {
            case 1: {
                // viewModel
                ObteMexViewModel viewModel = this.viewModel;
                // viewModel.back()
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.back();
                }
                break;
            }
            case 2: {
                // viewModel
                ObteMexViewModel viewModel = this.viewModel;
                // viewModel.ripeti()
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.ripeti();
                }
                break;
            }
            case 3: {
                // viewModel
                ObteMexViewModel viewModel = this.viewModel;
                // viewModel.condividi()
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.condividi();
                }
                break;
            }
            case 4: {
                // viewModel
                ObteMexViewModel viewModel = this.viewModel;
                // viewModel.addToOperazioniVeloci()
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.addToOperazioniVeloci();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleWithBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 128 rather than OR-ing, which is enough since 128 lies in
            // each mask that reads the model; the included binding is reset too before the rebind
            // request.
            mDirtyFlags = 128;
        }
        titleWithBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObteMexViewModel changedViewModel = (ObteMexViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps each known property id to its bit. BR._all sets bit 1, which re-reads every model value
     * but not the reset-only listeners and fonts; unlisted ids return false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.detailCallFailed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ripetiAvailableAfterCall) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inOperazioniVeloci) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.operazioniVelociButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.loadingData) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false, telling the caller this layout declares no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ObteMexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ObteMexViewModel viewModel) {
        // Moves the property observer from the previous model to this one, or drops it for null,
        // so later changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 alone re-reads every model-derived value in the next pass; listeners and fonts
            // keep what the last reset applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
