/*
 * Keeps one quick-operation list item's views in step with an OperazioniVelociItemViewModel and
 * sends the item's clicks back to that view model. Property-change notifications from the view
 * model and from its current item set bits in mDirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits, calls only the getters whose bits are set,
 * combines the booleans into row-visibility decisions, and writes text, images, error marks and
 * visibility to the views. Numbered click and touch listeners call back into onItemClick, which
 * picks a view-model action by number, and otpTextWatcher copies typed OTP text into the view
 * model. The constructor must end with invalidateAll, because listeners are attached only on that
 * full pass (bit 0x4000).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.OtpTouchListener;
import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloce;
import it.bps.scrigno.entities.zenlerel.OperazioneVeloceType;
import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.popso.SCRIGNOapp.BR;

/**
 * Implements the two listener host interfaces so that each listener built in the constructor can
 * report back to this object together with the number it was given.
 */
public class OperazioniVelociItemBindingImpl extends OperazioniVelociItemBinding implements OtpTouchListener.TouchHost, PositionClickListener.ItemClickHandler {

    /**
     * Views that have no matching field in the base binding are kept here. The constructor fills
     * each one from its slot in the mapped bindings array (10, 11, 19, 27, 30, 32, 33, 35) and
     * clears its tag.
     */
    @NonNull
    public final BPSTextView mboundView10;
    @NonNull
    public final BPSTextView mboundView11;
    @NonNull
    public final RelativeLayout mboundView19;
    @NonNull
    public final LinearLayout mboundView27;
    @NonNull
    public final BPSTextButton mboundView30;
    @NonNull
    public final BPSTextView mboundView32;
    @NonNull
    public final BPSTextButton mboundView33;
    @NonNull
    public final BPSTextButton mboundView35;
    /**
     * Shows the icon resource of the item's type; bound from slot 4.
     */
    @NonNull
    public final ImageView operationIcon;
    /**
     * Shows the item type's name.
     */
    @NonNull
    public final BPSTextView operationName;
    /**
     * Bound to the item's second description label title, not to its rapporto addebito.
     */
    @NonNull
    public final BPSTextView operationRapporto;
    /**
     * Bound to the item's rapporto addebito and shown only when the view model reports a
     * giroconto.
     */
    @NonNull
    public final BPSTextView operationValue;
    /**
     * Each callback field holds a listener built with this object and its own number, and that
     * number matches a case in onItemClick. mCallback4 goes on amountInput and ends in
     * controllaCausale.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback10;
    /**
     * The only touch listener, an OtpTouchListener numbered 9, attached to otpInput on the full
     * pass.
     */
    @Nullable
    public final View.OnTouchListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Reverse half of the two-way OTP binding: after otpInput's text changes, the current text is
     * pushed into the view model.
     */
    public InverseBindingListener otpTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text straight from the view, so the view model receives exactly what is
            // shown.
            String temp = TextViewBindingAdapter.getTextString(OperazioniVelociItemBindingImpl.this.otpInput);
            OperazioniVelociItemViewModel viewModel = OperazioniVelociItemBindingImpl.this.mViewModel;
            // With no view model bound, the typed text is not stored anywhere. It stays only in
            // the view until the next rebind overwrites it.
            if (viewModel != null) {
                viewModel.setOtpCode(temp);
            }
        }
    };
    /**
     * Bit set of pending rebind work, always read and written under synchronized(this). Bit 0x1 is
     * the item, 0x2 the view model, 0x4 to 0x2000 single view-model properties, and 0x4000 a full
     * rebind. It starts as all ones, and the constructor's invalidateAll replaces that with
     * 0x4000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps layout ids to array slots 36 to 60 for views that carry an id but no binding
     * expression. mapBindings places each of them at its slot so the constructor can pass them to
     * the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared by every instance, and never changed afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.rl_container, 36);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.ll_container_message, 37);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.message_eliminaDispositiva, 38);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.linearLayout_contentContainer, 39);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.messaggio_errore_causale, 40);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.ll_containerButtonEliminazione, 41);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.box_informativo_info_point, 42);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.infoGirocontoLabel, 43);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.layout_ricarica_feedback, 44);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.imageView6, 45);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.layout_ricarica_feedback_negativo, 46);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.riepilogo_ricarica_text_feedback_negativo, 47);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.relativeLayout_confermaEdit, 48);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.container_popup_conferma, 49);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.textView, 50);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.guideline_margine_superiore_percentuale, 51);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.relativeLayout_errorEdit, 52);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.container_popup_error, 53);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.textViewError, 54);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.guideline_margine_superiore_percentuale_errore, 55);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.relativeLayout_validationEdit, 56);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.container_popup_validationEdit, 57);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.textViewErrorvalidationEdit, 58);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.guideline_margine_superiore_percentuale_validationEdit, 59);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.tooltip_container, 60);
    }

    /**
     * Entry point for an inflated root. mapBindings walks the view tree into a 61-slot array
     * (indexes 0 to 60): bound views at their own indexes and the id-only views at the slots
     * listed in sViewsWithIds.
     */
    public OperazioniVelociItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and hands most of them to the base class. The remaining
     * slots become this class's own fields.
     */
    private OperazioniVelociItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable slots this binding uses: slot 0 for the
        // item and slot 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[42]
                , (ConstraintLayout) bindings[24]
                , (BPSTextButton) bindings[26]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[53]
                , (RelativeLayout) bindings[57]
                , (BPSTextButton) bindings[12]
                , (BPSTextButton) bindings[13]
                , (BPSTextButton) bindings[15]
                , (BPSTextButton) bindings[16]
                , (BPSTextView) bindings[20]
                , (BPSDispositiveEditText) bindings[6]
                , (Guideline) bindings[51]
                , (Guideline) bindings[55]
                , (Guideline) bindings[59]
                , (ImageView) bindings[45]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[25]
                , (BPSTextView) bindings[43]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[44]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[41]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[31]
                , (BPSTextView) bindings[38]
                , (RelativeLayout) bindings[40]
                , (BPSDispositiveEditTextOTP) bindings[18]
                , (BPSTextButton) bindings[21]
                , (BPSTextButton) bindings[22]
                , (ConstraintLayout) bindings[48]
                , (ConstraintLayout) bindings[52]
                , (ConstraintLayout) bindings[56]
                , (BPSTextView) bindings[29]
                , (BPSTextView) bindings[47]
                , (RelativeLayout) bindings[36]
                , (ScrollView) bindings[0]
                , (BPSTextView) bindings[50]
                , (BPSTextView) bindings[54]
                , (BPSTextView) bindings[58]
                , (ToolTipLayout) bindings[60]
                , (BPSTextView) bindings[7]
        );
        // Clears the tag each bound view carried in the layout, which mapBindings used to find it,
        // so the tag no longer holds binding data.
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.amountInput.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.fourthRow.setTag(null);
        this.fifthRow.setTag(null);
        this.sixthRow.setTag(null);
        this.seventhRow.setTag(null);
        // Views kept only by this class are taken from their slots here, before their tags are
        // cleared.
        this.mboundView10 = (BPSTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BPSTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView30 = (BPSTextButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (BPSTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (BPSTextButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (BPSTextButton) bindings[35];
        this.mboundView35.setTag(null);
        this.operationIcon = (ImageView) bindings[4];
        this.operationIcon.setTag(null);
        this.operationName = (BPSTextView) bindings[5];
        this.operationName.setTag(null);
        this.operationRapporto = (BPSTextView) bindings[8];
        this.operationRapporto.setTag(null);
        this.operationValue = (BPSTextView) bindings[9];
        this.operationValue.setTag(null);
        this.otpInput.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.descriptionText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        // The numbers passed here are the only link between a view's listener and its branch in
        // onItemClick. Changing one means changing the matching case.
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback16 = new PositionClickListener(this, 16);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback10 = new PositionClickListener(this, 10);
        // Number 9 has no case in onItemClick.
        mCallback9 = new OtpTouchListener(this, 9);
        mCallback15 = new PositionClickListener(this, 15);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback2 = new PositionClickListener(this, 2);
        // Must run last: it sets bit 0x4000, and the first executeBindings then attaches every
        // listener and the OTP text watcher and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping any earlier bits. That is harmless because
                // 0x4000 is part of every mask tested in executeBindings, so the full pass redoes
                // all work.
                mDirtyFlags = 16384L;
        }
        // Schedules executeBindings instead of running it here, so several changes made close
        // together can be handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone full-rebind bit, counts as pending. After
            // executeBindings stores 0 this returns false until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id leaves the binding untouched and
        // reports false, so the caller can tell the id was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((OperazioniVelociItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OperazioniVelociItemViewModel ViewModel) {
        // Moves observation in slot 1 from the previous view model to this one, so the new model's
        // property changes come back through onFieldChange with localFieldId 1. Passing null only
        // stops observing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model mask in executeBindings, so replacing the model
            // re-reads all of its properties.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item registered during executeBindings, and slot 1 is the view model
        // registered in setViewModel. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onOperationFieldChanged(fieldId);
            case 1 :
                return onItemFieldChanged(fieldId);
        }
        return false;
    }

    public final boolean onOperationFieldChanged(int fieldId) {
        // Only a whole-object change of the item is handled, by marking bit 0x1 so all item labels
        // and the icon are re-read. A single-property notification from the item returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // each property id of the view model marks its own dirty bit
    public final boolean onItemFieldChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BR.giroconto) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == BR.item) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BR.causaleVuota) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == BR.editmode) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == BR.recievedResponse) {
            synchronized(this) {
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == BR.suspended) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == BR.deletemode) {
            synchronized(this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        else if (fieldId == BR.otpCode) {
            synchronized(this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        else if (fieldId == BR.otpValid) {
            synchronized(this) {
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorText) {
            synchronized(this) {
                    mDirtyFlags |= 2048L;
            }
            return true;
        }
        else if (fieldId == BR.operazionSuccessful) {
            synchronized(this) {
                    mDirtyFlags |= 4096L;
            }
            return true;
        }
        else if (fieldId == BR.operationMessageResId) {
            synchronized(this) {
                    mDirtyFlags |= 8192L;
            }
            return true;
        }
        // Property ids not listed here return false, so the base class schedules no rebind for
        // them.
        return false;
    }

    // bits above 0x4000 record which way a condition went, so the reads below know what to re-evaluate
    @Override
    public void executeBindings() {
        // Copies the pending bits and sets the field to 0 under the lock. A change arriving during
        // this pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OperazioniVelociItemViewModel viewModel = mViewModel;
        boolean viewModelIsRecievedResponse;
        boolean viewModelIsGiroconto;
        boolean awaitingResponse;
        boolean notGiroconto;
        String viewModelItemDescriptionLabel;
        int viewModelItemType3GetIconResId;
        boolean viewModelIsOtpGenerationAvailable;
        boolean viewModelIsEditmode;
        boolean viewModelIsSuspended3;
        boolean viewModelIsOperazionSuccessful;
        boolean notSuccessful;
        String viewModelOtpCode;
        String viewModelItemRapportoAddebito;
        String viewModelItemSecondDescriptionLabelValue;
        String viewModelItemAmount;
        String viewModelItemSecondDescriptionLabelTitle;
        String viewModelItemTypeName;
        String viewModelOtpErrorText;
        boolean otpInvalid;
        boolean viewModelIsCausaleVuota;
        String viewModelOperationMessageResId;
        boolean viewModelIsSelected;
        // 0x7fff covers every property bit plus 0x4000. For example, with only otpCode changed
        // (0x200), the giroconto and response reads below are skipped because 0x200 & 0x40f6 is 0,
        // and in the end only otpInput's text is written.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // 0x40f6 combines view model, giroconto, editmode, recievedResponse, suspended,
            // deletemode and the full-rebind bit. These are all the inputs of the rootLayout and
            // fifthRow visibility chain.
            long responseDirty = dirtyFlags & 0x40f6L;
            if (responseDirty != 0L) {
                // With no view model, both flags fall back to false, so the item counts as not
                // giroconto and still waiting for a response.
                if (viewModel != null) {
                    viewModelIsRecievedResponse = viewModel.isRecievedResponse();
                    viewModelIsGiroconto = viewModel.isGiroconto();
                } else {
                    viewModelIsRecievedResponse = false;
                    viewModelIsGiroconto = false;
                }
                if (responseDirty != 0L) {
                    if (viewModelIsGiroconto) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                awaitingResponse = !viewModelIsRecievedResponse;
                if ((dirtyFlags & 0x40f6L) != 0L) {
                    dirtyFlags |= awaitingResponse ? 17179869184L : 8589934592L;
                }
                // notGiroconto is only computed when giroconto or the whole model can have
                // changed. Otherwise it starts as false and may be filled in after the success
                // branch below.
                if ((dirtyFlags & 0x4006L) != 0L) {
                    notGiroconto = !viewModelIsGiroconto;
                } else {
                    notGiroconto = false;
                }
            } else {
                awaitingResponse = false;
                notGiroconto = false;
                viewModelIsRecievedResponse = false;
                viewModelIsGiroconto = false;
            }
            // The OTP code is read only when its own bit, the model or a full rebind asks for it.
            // Otherwise it stays null, and the text write below is skipped as well.
            if ((dirtyFlags & 0x4202L) != 0L && viewModel != null) {
                viewModelOtpCode = viewModel.getOtpCode();
            } else {
                viewModelOtpCode = null;
            }
            // Item fields are re-read when the item itself (0x1) or the view model (0x2) changes.
            if ((dirtyFlags & 0x4003L) != 0L) {
                OperazioneVeloce viewModelItem;
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                } else {
                    viewModelItem = null;
                }
                // Switches slot-0 observation to the current item, so that item's own change
                // notifications reach onOperationFieldChanged. A null item simply stops observing.
                updateRegistration(0, viewModelItem);
                OperazioneVeloceType viewModelItemType;
                if (viewModelItem != null) {
                    viewModelItemDescriptionLabel = viewModelItem.getDescriptionLabel();
                    viewModelItemRapportoAddebito = viewModelItem.getRapportoAddebito();
                    viewModelItemSecondDescriptionLabelValue = viewModelItem.getSecondDescriptionLabelValue();
                    viewModelItemAmount = viewModelItem.getAmount();
                    viewModelItemSecondDescriptionLabelTitle = viewModelItem.getSecondDescriptionLabelTitle();
                    viewModelItemType = viewModelItem.getType();
                } else {
                    // When the item is missing, every label falls back to null, so the views are
                    // cleared instead of keeping the previous item's values.
                    viewModelItemType = null;
                    viewModelItemDescriptionLabel = null;
                    viewModelItemRapportoAddebito = null;
                    viewModelItemSecondDescriptionLabelValue = null;
                    viewModelItemAmount = null;
                    viewModelItemSecondDescriptionLabelTitle = null;
                }
                if (viewModelItemType != null) {
                    viewModelItemTypeName = viewModelItemType.getName();
                    viewModelItemType3GetIconResId = viewModelItemType.getIconResId();
                } else {
                    // With no item type, the icon id falls back to 0 and the name to null.
                    viewModelItemType3GetIconResId = 0;
                    viewModelItemTypeName = null;
                }
            } else {
                viewModelItemType3GetIconResId = 0;
                viewModelItemDescriptionLabel = null;
                viewModelItemRapportoAddebito = null;
                viewModelItemSecondDescriptionLabelValue = null;
                viewModelItemAmount = null;
                viewModelItemSecondDescriptionLabelTitle = null;
                viewModelItemTypeName = null;
            }
            if ((dirtyFlags & 0x4102L) != 0L && viewModel != null) {
                viewModelIsSelected = viewModel.isSelected();
            } else {
                viewModelIsSelected = false;
            }
            if ((dirtyFlags & 0x4802L) != 0L && viewModel != null) {
                viewModelOtpErrorText = viewModel.getOtpErrorText();
            } else {
                viewModelOtpErrorText = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L && viewModel != null) {
                viewModelOperationMessageResId = viewModel.getOperationMessageResId();
            } else {
                viewModelOperationMessageResId = null;
            }
            // Availability of OTP generation has no property bit of its own. It is read again only
            // when the view model is replaced or on a full rebind.
            viewModelIsOtpGenerationAvailable = (dirtyFlags & 0x4002L) != 0L && viewModel != null ? viewModel.isOtpGenerationAvailable() : false;
            if ((dirtyFlags & 0x4012L) != 0L && viewModel != null) {
                viewModelIsEditmode = viewModel.isEditmode();
            } else {
                viewModelIsEditmode = false;
            }
            // 0x40d2 covers view model, editmode, suspended and deletemode, the inputs of
            // firstRow's visibility.
            long suspendedDirty = dirtyFlags & 0x40d2L;
            if (suspendedDirty != 0L) {
                if (viewModel != null) {
                    viewModelIsSuspended3 = viewModel.isSuspended();
                } else {
                    viewModelIsSuspended3 = false;
                }
                if (suspendedDirty != 0L) {
                    if (viewModelIsSuspended3) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                viewModelIsSuspended3 = false;
            }
            // 0x5006 covers view model, giroconto, operazionSuccessful and full rebind, the inputs
            // of fourthRow, sixthRow and seventhRow.
            long successDirty = dirtyFlags & 0x5006L;
            if (successDirty != 0L) {
                if (viewModel != null) {
                    viewModelIsOperazionSuccessful = viewModel.isOperazionSuccessful();
                } else {
                    viewModelIsOperazionSuccessful = false;
                }
                if (successDirty != 0L) {
                    if (viewModelIsOperazionSuccessful) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 68719476736L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 34359738368L;
                    }
                }
                // notSuccessful does not depend on giroconto, so it uses the narrower mask 0x5002.
                // With no view model, success reads as false and fourthRow ends up visible.
                notSuccessful = (dirtyFlags & 0x5002L) != 0L ? !viewModelIsOperazionSuccessful : false;
            } else {
                notSuccessful = false;
                viewModelIsOperazionSuccessful = false;
            }
            if ((dirtyFlags & 0x4402L) != 0L) {
                // With no view model, validity counts as false, so otpInvalid is true: the error
                // container shows and otpInput is marked in error.
                otpInvalid = !(viewModel != null ? viewModel.isOtpValid() : false);
            } else {
                otpInvalid = false;
            }
            // 0x400a adds only the causaleVuota bit (0x8) to the view-model and full bits.
            if ((dirtyFlags & 0x400aL) != 0L && viewModel != null) {
                viewModelIsCausaleVuota = viewModel.isCausaleVuota();
            } else {
                viewModelIsCausaleVuota = false;
            }
        } else {
            // Nothing relevant is dirty: every value takes its default, and every view write below
            // is skipped because its mask also misses.
            awaitingResponse = false;
            notGiroconto = false;
            viewModelOtpCode = null;
            viewModelItemType3GetIconResId = 0;
            viewModelItemDescriptionLabel = null;
            viewModelItemRapportoAddebito = null;
            viewModelItemSecondDescriptionLabelValue = null;
            viewModelItemAmount = null;
            viewModelItemSecondDescriptionLabelTitle = null;
            viewModelIsRecievedResponse = false;
            viewModelIsGiroconto = false;
            otpInvalid = false;
            viewModelIsOtpGenerationAvailable = false;
            viewModelIsEditmode = false;
            notSuccessful = false;
            viewModelIsSuspended3 = false;
            viewModelIsOperazionSuccessful = false;
            viewModelItemTypeName = null;
            viewModelIsSelected = false;
            viewModelOtpErrorText = null;
            viewModelOperationMessageResId = null;
            viewModelIsCausaleVuota = false;
        }
        // Set only when the success or still-waiting branch was taken. Giroconto may not have been
        // read yet: with only 0x1000 dirty and success true, giroconto is read here and
        // notGiroconto is set at 620, so sixthRow and seventhRow still come out right.
        if ((dirtyFlags & 0x1410000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsGiroconto = viewModel.isGiroconto();
            }
            if ((dirtyFlags & 0x40f6L) != 0L) {
                if (viewModelIsGiroconto) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1400000000L) != 0L) {
                notGiroconto = !viewModelIsGiroconto;
            }
        }
        boolean successGiroconto;
        boolean successNotGiroconto;
        // Two cases after a successful operation: seventhRow when it was a giroconto, sixthRow
        // when it was not. Both stay hidden while the operation has not succeeded.
        if ((dirtyFlags & 0x5006L) != 0L) {
            successGiroconto = viewModelIsOperazionSuccessful ? viewModelIsGiroconto : false;
            if (viewModelIsOperazionSuccessful) {
                successNotGiroconto = notGiroconto;
            } else {
                successNotGiroconto = false;
            }
        } else {
            successGiroconto = false;
            successNotGiroconto = false;
        }
        long awaitingDirty = dirtyFlags & 0x40f6L;
        boolean awaitingNotGiroconto;
        // awaitingNotGiroconto is true only when no response has arrived yet and the item is not a
        // giroconto.
        if (awaitingDirty != 0L) {
            if (awaitingResponse) {
                awaitingNotGiroconto = notGiroconto;
            } else {
                awaitingNotGiroconto = false;
            }
            if (awaitingDirty != 0L) {
                if (awaitingNotGiroconto) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            awaitingNotGiroconto = false;
        }
        // from here on awaitingResponse also requires a giroconto
        long awaitingGirocontoDirty = dirtyFlags & 0x40f6L;
        if (awaitingGirocontoDirty != 0L) {
            // After this step awaitingResponse holds !recievedResponse && giroconto, the opposite
            // case to awaitingNotGiroconto, so at most one of the two is true in a pass.
            if (!viewModelIsGiroconto) {
                awaitingResponse = false;
            }
            if (awaitingGirocontoDirty != 0L) {
                if (awaitingResponse) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            awaitingResponse = false;
        }
        boolean notSuspended;
        // Bit 0x100000000 means awaitingNotGiroconto was true. Only then is suspended read again
        // and notSuspended derived from it.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsSuspended3 = viewModel.isSuspended();
            }
            if ((dirtyFlags & 0x40d2L) != 0L) {
                if (viewModelIsSuspended3) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            notSuspended = !viewModelIsSuspended3;
        } else {
            notSuspended = false;
        }
        long activeDirty = dirtyFlags & 0x40f6L;
        boolean activeNotGiroconto;
        // activeNotGiroconto = no response && not giroconto && not suspended. It decides whether
        // editmode needs reading for the fifthRow path.
        if (activeDirty != 0L) {
            if (awaitingNotGiroconto) {
                activeNotGiroconto = notSuspended;
            } else {
                activeNotGiroconto = false;
            }
            if (activeDirty != 0L) {
                if (activeNotGiroconto) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            activeNotGiroconto = false;
        }
        boolean notEditmode;
        // Editmode is read only if the non-giroconto path is still active; otherwise notEditmode
        // stays false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelIsEditmode = viewModel.isEditmode();
            }
            notEditmode = !viewModelIsEditmode;
        } else {
            notEditmode = false;
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                viewModelIsSuspended3 = viewModel.isSuspended();
            }
            if ((dirtyFlags & 0x40d2L) != 0L) {
                if (viewModelIsSuspended3) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            notSuspended = !viewModelIsSuspended3;
        }
        // notSuspended now also requires awaitingResponse
        long idleDirty = dirtyFlags & 0x40f6L;
        boolean idleNotGiroconto;
        if (idleDirty != 0L) {
            if (!awaitingResponse) {
                notSuspended = false;
            }
            // idleNotGiroconto = no response && not giroconto && not suspended && not in edit
            // mode.
            if (activeNotGiroconto) {
                idleNotGiroconto = notEditmode;
            } else {
                idleNotGiroconto = false;
            }
            if (idleDirty != 0L) {
                dirtyFlags |= notSuspended ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x40f6L) != 0L) {
                dirtyFlags |= idleNotGiroconto ? 1073741824L : 536870912L;
            }
        } else {
            idleNotGiroconto = false;
            notSuspended = false;
        }
        // 0x4000000 marks the giroconto path still open after the suspended check, and 0x400000
        // marks a suspended item. Either one needs notEditmode read fresh for the rows below.
        if ((dirtyFlags & 0x4400000L) != 0L) {
            if (viewModel != null) {
                viewModelIsEditmode = viewModel.isEditmode();
            }
            notEditmode = !viewModelIsEditmode;
        }
        boolean viewModelIsDeletemode;
        boolean notDeletemode;
        // Bit 0x40000000 means idleNotGiroconto was true, so only then is deletemode read for the
        // fifthRow decision.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsDeletemode = viewModel.isDeletemode();
            } else {
                viewModelIsDeletemode = false;
            }
            notDeletemode = !viewModelIsDeletemode;
        } else {
            viewModelIsDeletemode = false;
            notDeletemode = false;
        }
        long suspendedRowDirty = dirtyFlags & 0x40d2L;
        boolean suspendedNotEdit;
        if (suspendedRowDirty != 0L) {
            // suspendedNotEdit = suspended && not in edit mode, the first half of firstRow's rule.
            if (viewModelIsSuspended3) {
                suspendedNotEdit = notEditmode;
            } else {
                suspendedNotEdit = false;
            }
            if (suspendedRowDirty != 0L) {
                dirtyFlags |= suspendedNotEdit ? 274877906944L : 137438953472L;
            }
        } else {
            suspendedNotEdit = false;
        }
        // notEditmode now also requires notSuspended
        long rowsDirty = dirtyFlags & 0x40f6L;
        boolean showNotGirocontoRow;
        if (rowsDirty != 0L) {
            if (!notSuspended) {
                notEditmode = false;
            }
            // fifthRow rule: no response, not giroconto, not suspended, not in edit mode and not
            // in delete mode.
            showNotGirocontoRow = idleNotGiroconto ? notDeletemode : false;
            if (rowsDirty != 0L) {
                dirtyFlags |= notEditmode ? 16777216L : 8388608L;
            }
        } else {
            showNotGirocontoRow = false;
            notEditmode = false;
        }
        // 0x1000000 marks the open giroconto path and 0x4000000000 a suspended item not in edit
        // mode. Both need deletemode, and with no view model the value read earlier is used.
        if ((dirtyFlags & 0x4001000000L) != 0L) {
            notDeletemode = !(viewModel != null ? viewModel.isDeletemode() : viewModelIsDeletemode);
        }
        long girocontoRowDirty = dirtyFlags & 0x40f6L;
        // rootLayout rule: for example giroconto=true, recievedResponse=false, suspended=false,
        // editmode=false, deletemode=false gives true. Any one of those flags flipped gives false.
        boolean showGirocontoRow = girocontoRowDirty != 0L && notEditmode ? notDeletemode : false;
        long suspendedRowsDirty = dirtyFlags & 0x40d2L;
        // firstRow rule: suspended, not in edit mode and not in delete mode.
        boolean showSuspendedRow = suspendedRowsDirty != 0L && suspendedNotEdit ? notDeletemode : false;
        if (girocontoRowDirty != 0L) {
            // Both views depend on the same input set, so they are written together whenever any
            // of those bits is dirty.
            this.rootLayout.setVisibility(Bindings.booleanToVisibility(showGirocontoRow));
            this.fifthRow.setVisibility(Bindings.booleanToVisibility(showNotGirocontoRow));
        }
        // Listeners are attached only on the full pass. They read mViewModel when clicked, so
        // replacing the model needs no re-attaching. In order, the numbers map to conferma,
        // closeDeleteView, removeOperazioneVeloce, closeEditViewOnly, closeEditViewWithEdit,
        // controllaCausale, openEditView, openDeleteView, closeOpVeloci and gestisciTooltip, then
        // dismiss three times, then generaOtp and conferma.
        if ((dirtyFlags & 0x4000L) != 0L) {
                this.cancelButton.setOnClickListener(mCallback13);
                this.confirmButton.setOnClickListener(mCallback5);
                this.backButton.setOnClickListener(mCallback6);
                this.nextButton.setOnClickListener(mCallback7);
                this.closeButton.setOnClickListener(mCallback8);
                this.amountInput.setOnClickListener(mCallback4);
                this.firstIcon.setOnClickListener(mCallback2);
                this.secondIcon.setOnClickListener(mCallback1);
                this.thirdIcon.setOnClickListener(mCallback3);
                this.fourthIcon.setOnClickListener(mCallback12);
                this.mboundView30.setOnClickListener(mCallback14);
                this.mboundView33.setOnClickListener(mCallback15);
                this.mboundView35.setOnClickListener(mCallback16);
                this.otpInput.setOnTouchListener(mCallback9);
                     // Only the after-change callback is supplied. It drives otpTextWatcher, which
                     // writes each edit into the view model.
                     TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, otpTextWatcher);

                this.primaryButton.setOnClickListener(mCallback10);
                this.secondaryButton.setOnClickListener(mCallback11);
            }
        if ((dirtyFlags & 0x4802L) != 0L) {
            // titleText shows the OTP error text and is cleared to null when there is none.
            TextViewBindingAdapter.setText(this.titleText, viewModelOtpErrorText);
        }
        if ((dirtyFlags & 0x4003L) != 0L) {
            // amountInput and descriptionText both show the item's description label.
            TextViewBindingAdapter.setText(this.amountInput, viewModelItemDescriptionLabel);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelItemSecondDescriptionLabelValue);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelItemAmount);
            // Loads the icon id of the item's type, which is 0 when no item or type is available.
            this.operationIcon.setImageResource(viewModelItemType3GetIconResId);
            TextViewBindingAdapter.setText(this.operationName, viewModelItemTypeName);
            TextViewBindingAdapter.setText(this.operationRapporto, viewModelItemSecondDescriptionLabelTitle);
            TextViewBindingAdapter.setText(this.operationValue, viewModelItemRapportoAddebito);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelItemDescriptionLabel);
        }
        if ((dirtyFlags & 0x400aL) != 0L) {
            // Marks amountInput as in error while the view model reports causaleVuota.
            this.amountInput.setErrore(viewModelIsCausaleVuota);
        }
        if ((dirtyFlags & 0x4006L) != 0L) {
            // firstIcon and descriptionText are shown only for non-giroconto items, and
            // operationValue only for giroconto ones.
            this.firstIcon.setVisibility(Bindings.booleanToVisibility(notGiroconto));
            this.operationValue.setVisibility(Bindings.booleanToVisibility(viewModelIsGiroconto));
            this.descriptionText.setVisibility(Bindings.booleanToVisibility(notGiroconto));
        }
        if (suspendedRowsDirty != 0L) {
            this.firstRow.setVisibility(Bindings.booleanToVisibility(showSuspendedRow));
        }
        if ((dirtyFlags & 0x4012L) != 0L) {
            this.secondRow.setVisibility(Bindings.booleanToVisibility(viewModelIsEditmode));
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            // fourthRow is shown while the operation has not succeeded, including when no view
            // model is bound.
            this.fourthRow.setVisibility(Bindings.booleanToVisibility(notSuccessful));
        }
        if ((dirtyFlags & 0x5006L) != 0L) {
            this.sixthRow.setVisibility(Bindings.booleanToVisibility(successNotGiroconto));
            this.seventhRow.setVisibility(Bindings.booleanToVisibility(successGiroconto));
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            // The error container and otpInput's error mark share one value, so they always switch
            // together.
            this.mboundView19.setVisibility(Bindings.booleanToVisibility(otpInvalid));
            this.otpInput.setErrore(otpInvalid);
        }
        if ((dirtyFlags & 0x4022L) != 0L) {
            // mboundView27 becomes visible once the view model reports a received response.
            this.mboundView27.setVisibility(Bindings.booleanToVisibility(viewModelIsRecievedResponse));
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            // The message value is a String here and goes as text to both views.
            TextViewBindingAdapter.setText(this.mboundView32, viewModelOperationMessageResId);
            TextViewBindingAdapter.setText(this.headerText, viewModelOperationMessageResId);
        }
        if ((dirtyFlags & 0x4102L) != 0L) {
            // otpInput accepts focus, from keys and from touch, only while the item is selected.
            this.otpInput.setFocusable(viewModelIsSelected);
            this.otpInput.setFocusableInTouchMode(viewModelIsSelected);
        }
        if ((dirtyFlags & 0x4202L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // which stops otpTextWatcher's write-back from looping.
            TextViewBindingAdapter.setText(this.otpInput, viewModelOtpCode);
        }
        if ((dirtyFlags & 0x4002L) != 0L) {
            // primaryButton, whose click runs generaOtp, is shown only while OTP generation is
            // available.
            this.primaryButton.setVisibility(Bindings.booleanToVisibility(viewModelIsOtpGenerationAvailable));
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        switch(sourceId) {
            // From secondIcon.
            case 1: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openDeleteView();
                }
                break;
            }
            // From firstIcon.
            case 2: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openEditView();
                }
                break;
            }
            // From thirdIcon.
            case 3: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeOpVeloci();
                }
                break;
            }
            // From amountInput.
            case 4: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.controllaCausale();
                }
                break;
            }
            // From confirmButton.
            case 5: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeDeleteView();
                }
                break;
            }
            // From backButton.
            case 6: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.removeOperazioneVeloce();
                }
                break;
            }
            // From nextButton.
            case 7: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeEditViewOnly();
                }
                break;
            }
            // From closeButton.
            case 8: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeEditViewWithEdit();
                }
                break;
            }
            // From primaryButton.
            case 10: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.generaOtp();
                }
                break;
            }
            // From secondaryButton. cancelButton's number 13 runs the same action.
            case 11: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.conferma();
                }
                break;
            }
            // From fourthIcon.
            case 12: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.gestisciTooltip();
                }
                break;
            }
            // From cancelButton, which runs the same action as secondaryButton.
            case 13: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.conferma();
                }
                break;
            }
            // From mboundView30. Numbers 15 and 16, from mboundView33 and mboundView35, run the
            // same action.
            case 14: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                OperazioniVelociItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
        }
    }
}
