/*
 * Binds a label layout with a title, a total label, a fixed caption, an info icon and a detail
 * section. Three plain variables feed it (showInfo, fondoTitle, totaleFondoLabel), plus an
 * observed GestionePatrimonialeViewModel. Each setter stores its value in an inherited field, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings turns showInfo into the icon's
 * visibility and the model's infoVisibility into the detail section's visibility, and writes the
 * two texts. A click on infoLayout calls getInfo on the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

/**
 * Extends GestionePatrimonialeBinding, whose inherited fields mVisible, mSubtitle,
 * mTotaleFondoLabel, mViewModel and imageView this class writes and reads.
 */
public class PartialLabelTotaleFondoBindingImpl extends GestionePatrimonialeBinding  implements PositionClickListener.ItemClickHandler {

    /**
     * Only the tooltip container is found by id, in slot 7. Slots 0 to 6 are found by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tooltip_container, 7);
    }
    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 showInfo, 0x4 fondoTitle, 0x8
     * totaleFondoLabel, 0x10 the model's infoVisibility, 0x20 one-time setup.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView controvalueText;
    @NonNull
    public final android.widget.TextView totaleLabelText;
    // listeners
    @Nullable
    public final View.OnClickListener mAndroidxDatabindingAdaptersViewOnClickListener;

    public PartialLabelTotaleFondoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PartialLabelTotaleFondoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the model at local field 0. The superclass receives the info icon
        // from slot 3 and the tooltip container from slot 7.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout) bindings[7]
            );
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.controvalueText = (android.widget.TextView) bindings[5];
        this.controvalueText.setTag(null);
        this.totaleLabelText = (android.widget.TextView) bindings[6];
        this.totaleLabelText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidxDatabindingAdaptersViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask below (0x22, 0x31, 0x24, 0x28 and 0x20), so
                // invalidateAll redraws everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four variable ids are accepted. Each setter stores into a differently named inherited
        // field: for example, setShowInfo writes mVisible and setFondoTitle writes mSubtitle.
        if (BR.iconInfoVisibility == variableId) {
            setShowInfo((java.lang.Boolean) variable);
        }
        else if (BR.totaleFondoTitle == variableId) {
            setFondoTitle((java.lang.String) variable);
        }
        else if (BR.totaleFondoLabel == variableId) {
            setTotaleFondoLabel((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel viewModel = (it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel) variable;
            // Observes the new model under local field 0, so its infoVisibility changes reach
            // onChangeModel.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowInfo(@Nullable java.lang.Boolean ShowInfo) {
        // Null is accepted and later makes the icon GONE.
        this.mVisible = ShowInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconInfoVisibility);
        super.requestRebind();
    }
    @Override
    public void setFondoTitle(@Nullable java.lang.String FondoTitle) {
        this.mSubtitle = FondoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totaleFondoTitle);
        super.requestRebind();
    }
    @Override
    public void setTotaleFondoLabel(@Nullable java.lang.String TotaleFondoLabel) {
        this.mTotaleFondoLabel = TotaleFondoLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.totaleFondoLabel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel model = (it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel) object;
                return onChangeModel(fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties change (0x1) or an infoVisibility change (0x10) matters, and both
     * lead to rereading infoVisibility. Any other property returns false.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.infoVisibility) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during the pass schedules a
            // new one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showInfo = this.mVisible;
        java.lang.String fondoTitle = this.mSubtitle;
        boolean showInfoJavaLangObjectNull = false;
        int viewModelInfoVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String totaleFondoLabel = mTotaleFondoLabel;
        boolean viewModelInfoVisibility = false;
        it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel viewModel = mViewModel;

        // Checked before any unboxing, so a null showInfo counts as false instead of throwing.
        showInfoJavaLangObjectNull = (showInfo) != (null);
        if ((dirtyFlags & 0x22L) != 0) {
            if (showInfoJavaLangObjectNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }

        // Mask 0x31 rereads on a new model, an infoVisibility change, or setup. A null model gives
        // false, so detailLayout becomes GONE.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoVisibility
                    viewModelInfoVisibility = viewModel.isInfoVisibility();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelInfoVisibility) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.infoVisibility ? View.VISIBLE : View.GONE
                viewModelInfoVisibilityViewVISIBLEViewGONE = ((viewModelInfoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        boolean showInfoBooleanValue = false;
        int imageViewVisibility = 0;
        // Example: setShowInfo(Boolean.TRUE) sets 0x2. Since 0x2 & 0x22 is nonzero, the value
        // unboxes to true and imageView becomes VISIBLE. setShowInfo(null) gives GONE without
        // unboxing.
        if ((dirtyFlags & 0x22L) != 0) {
            if(showInfoJavaLangObjectNull) {
                // read showInfo (unboxed only when not null)
                showInfoBooleanValue = showInfo;
            }
            if(showInfoBooleanValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            imageViewVisibility = ((showInfoBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.imageView.setVisibility(imageViewVisibility);
        }
        // Setup only: the infoLayout click listener, the fonts, and the fixed controvalueText
        // caption from a string resource.
        if ((dirtyFlags & 0x20L) != 0) {

            this.infoLayout.setOnClickListener(mAndroidxDatabindingAdaptersViewOnClickListener);
            Bindings.bindFont(this.titleText, "Montserrat-Light");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.controvalueText, this.controvalueText.getResources().getString(R.string.garsavex_e_proteggere_gestione_patrimoniale_informativa_controvalore_titoli));
            Bindings.bindFont(this.controvalueText, "Montserrat-Light");
            Bindings.bindFont(this.totaleLabelText, "Montserrat-Light");
        }
        // The title comes from setFondoTitle, which the including DepositoTitoli binding calls
        // during its own setup pass.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fondoTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.detailLayout.setVisibility(viewModelInfoVisibilityViewVISIBLEViewGONE);
        }
        // The label comes from setTotaleFondoLabel, which the including binding calls whenever its
        // model's totaleFondoLabel is reread.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totaleLabelText, totaleFondoLabel);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // viewModel
        it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel viewModel = mViewModel;



        // Handles the infoLayout click by calling getInfo on the model, or does nothing when no
        // model is set.
        if (viewModel != null) {


            viewModel.getInfo();
        }
    }
}
