/*
 * Binds the conto di deposito screen to its view model: it shows the selected account number,
 * switches the visibility of the attivi, futuri and estinti sections, and sends four button clicks
 * back to the view model. Changes to the view model set bits in mDirtyFlags through setViewModel
 * or onChangeViewModel. executeBindings then takes those bits and updates only the views whose
 * mask they hit. invalidateAll sets one bit that every mask includes, so the first pass after
 * construction updates every view, including fonts and click listeners. Clicks reach onItemClick
 * through PositionClickListener objects, each built with its own position number.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.bps.scrigno.helpers.ui.BPSTextView;
import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

/**
 * Implements ItemClickHandler so that the four PositionClickListener objects built in the
 * constructor can pass their position number back to onItemClick.
 */
public class ContoDiDepositoBindingImpl extends ContoDiDepositoBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Maps layout view ids to slots 21–28 of the bindings array, so mapBindings can place these
     * views by id. Those slots are the ones passed to the superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.icon_arrow, 21);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerViewContiAttivi, 22);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.expandable_layout_attivi, 23);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_select_conto_deposito_attivo, 24);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerViewContiFuturi, 25);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.expandable_layout_futuri, 26);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_select_conto_deposito_futuro, 27);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerViewContiEstinti, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout buttonContiEstinti;
    @NonNull
    public final android.widget.FrameLayout buttonContiFuturi;
    @NonNull
    public final android.widget.FrameLayout buttonToggleContiAttivi;
    @NonNull
    public final android.widget.FrameLayout buttonToggleContiFuturi;
    @NonNull
    public final android.widget.FrameLayout containerRecyclerAttivi;
    @NonNull
    public final android.widget.LinearLayout containerContiEstinti;
    @NonNull
    public final android.widget.FrameLayout containerTogglePlaceholder;
    @NonNull
    public final android.widget.ImageView iconArrowAttivi;
    @NonNull
    public final android.widget.LinearLayout containerSelectContoAttivo;
    @NonNull
    public final android.widget.LinearLayout containerListaContiEstinti;
    @NonNull
    public final android.widget.LinearLayout containerSelectContoFuturo;
    @NonNull
    public final android.widget.LinearLayout containerContiFuturiList;
    @NonNull
    public final android.widget.LinearLayout containerContiFuturi;
    @NonNull
    public final android.widget.ImageView iconExpand;
    @NonNull
    public final android.widget.ImageView iconContiEstinti;
    @NonNull
    public final BPSTextView textNumeroContoAttivo;
    /**
     * The callback fields are assigned in the constructor. The digit in each field name is not the
     * position it carries: for example, mCallback3 carries position 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.widget.TextView textTitolo;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.widget.TextView textContiEstinti;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.widget.TextView textNumeroContoFuturo;

    // variables
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 29-slot array from the view tree of root, with no included layouts,
     * using sViewsWithIds for slots 21–28. The private constructor then unpacks that array.
     */
    public ContoDiDepositoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private ContoDiDepositoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setViewModel fills with
        // updateRegistration(0, ...). Slots 23 and 26 hold ExpandableLayouts and 21, 22, 24, 25,
        // 27 and 28 the arrow and RecyclerViews, all kept by the superclass.
        super(bindingComponent, root, 1
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[23]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
        );
        // Each view is read from a fixed slot, and its tag is cleared after mapBindings has used
        // it to locate the view. A wrong slot number here would throw ClassCastException or bind
        // the wrong view.
        this.buttonContiEstinti = (android.widget.FrameLayout) bindings[17];
        this.buttonContiEstinti.setTag(null);
        this.buttonContiFuturi = (android.widget.FrameLayout) bindings[9];
        this.buttonContiFuturi.setTag(null);
        this.buttonToggleContiAttivi = (android.widget.FrameLayout) bindings[4];
        this.buttonToggleContiAttivi.setTag(null);
        this.buttonToggleContiFuturi = (android.widget.FrameLayout) bindings[14];
        this.buttonToggleContiFuturi.setTag(null);
        this.containerRecyclerAttivi = (android.widget.FrameLayout) bindings[6];
        this.containerRecyclerAttivi.setTag(null);
        this.containerContiEstinti = (android.widget.LinearLayout) bindings[16];
        this.containerContiEstinti.setTag(null);
        this.containerTogglePlaceholder = (android.widget.FrameLayout) bindings[7];
        this.containerTogglePlaceholder.setTag(null);
        this.iconArrowAttivi = (android.widget.ImageView) bindings[11];
        this.iconArrowAttivi.setTag(null);
        this.containerSelectContoAttivo = (android.widget.LinearLayout) bindings[3];
        this.containerSelectContoAttivo.setTag(null);
        this.containerListaContiEstinti = (android.widget.LinearLayout) bindings[20];
        this.containerListaContiEstinti.setTag(null);
        this.containerSelectContoFuturo = (android.widget.LinearLayout) bindings[13];
        this.containerSelectContoFuturo.setTag(null);
        this.containerContiFuturiList = (android.widget.LinearLayout) bindings[12];
        this.containerContiFuturiList.setTag(null);
        this.containerContiFuturi = (android.widget.LinearLayout) bindings[8];
        this.containerContiFuturi.setTag(null);
        this.iconExpand = (android.widget.ImageView) bindings[2];
        this.iconExpand.setTag(null);
        this.iconContiEstinti = (android.widget.ImageView) bindings[19];
        this.iconContiEstinti.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textNumeroContoAttivo = (BPSTextView) bindings[5];
        this.textNumeroContoAttivo.setTag(null);
        this.textTitolo = (android.widget.TextView) bindings[1];
        this.textTitolo.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[10];
        this.textSubtitle.setTag(null);
        this.textContiEstinti = (android.widget.TextView) bindings[18];
        this.textContiEstinti.setTag(null);
        this.textNumeroContoFuturo = (android.widget.TextView) bindings[15];
        this.textNumeroContoFuturo.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 2);
        // The positions are the cases of onItemClick: 1 toggles the conti attivi list, 2 goes to
        // the conti futuri list, 3 toggles the conti futuri list and 4 goes to the conti estinti
        // list. executeBindings attaches each listener to its button.
        mCallback4 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 1);
        // Called last, once all fields and listeners exist, because the first executeBindings pass
        // reads them to set fonts, listeners and visibilities.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x800 alone. Every mask in executeBindings includes 0x800, so
     * this one bit forces every read and every view update, including the constant ones that run
     * only under 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        // Asks the framework to run executeBindings later instead of updating the views at once.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears all bits at its start, so
     * this turns false as soon as a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and routes it through setViewModel so that the observer
     * registration is updated too. Any other id returns false and leaves the state alone. A value
     * of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel viewModel) {
        // Moves observation in slot 0 from the previous view model to this one, or drops it if the
        // value is null. Property changes on the new view model then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 stands for a replaced view model. Every mask in executeBindings includes it,
            // so a new view model causes all properties to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Only slot 0 is ever registered. Any other localFieldId returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel changedViewModel = (it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit: _all 0x1, contiAttiviSelectEnabled 0x2,
     * contoDiDepositoSelezionato 0x4, contiAttiviListToShow 0x8, contiFuturiContainerToShow 0x10,
     * contiFuturiButtonEnabled 0x20, contiFuturiListToShow 0x40, contiFuturiSelectEnabled 0x80,
     * contiEstintiContainerToShow 0x100, contiEstintiButtonEnabled 0x200, contiEstintiListToShow
     * 0x400. The bits are ORed together, so several changes before one pass are handled in that
     * pass. A return of true asks the framework for a rebind, and an unknown id returns false and
     * is ignored.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contiAttiviSelectEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contoDiDepositoSelezionato) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.contiAttiviListToShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.contiFuturiContainerToShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.contiFuturiButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.contiFuturiListToShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.contiFuturiSelectEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.contiEstintiContainerToShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.contiEstintiButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.contiEstintiListToShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A change that arrives while the views are being
     * updated then sets fresh bits for a later pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model is null: every show and enabled flag is false
        // and the account number is null. The two "Disabled" flags are the exception and end up
        // true, because they negate false.
        java.lang.String viewModelContoDiDepositoSelezionatoNumeroContoDeposito = null;
        boolean viewModelIsContiEstintiContainerToShow = false;
        boolean viewModelIsContiFuturiListToShow = false;
        it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel viewModel = this.viewModel;
        boolean viewModelIsContiFuturiContainerToShow = false;
        boolean viewModelIsContiAttiviListToShow = false;
        boolean viewModelIsContiEstintiListToShow = false;
        boolean viewModelIsContiFuturiButtonDisabled = false;
        boolean viewModelIsContiAttiviListHidden = false;
        boolean viewModelIsContiAttiviSelectEnabled = false;
        boolean viewModelIsContiEstintiButtonDisabled = false;
        it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito viewModelContoDiDepositoSelezionato = null;
        boolean viewModelIsContiFuturiSelectEnabled = false;

        // 0xfff is the union of all twelve bits, so the property reads are skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is 0x800 (full invalidate) | 0x1 (view model replaced) | the property's
            // own bit. Example: a change to contiFuturiButtonEnabled sets 0x20. Since 0x20 & 0x821
            // = 0x20, this read and the matching icon update run, while 0x20 & 0x841 = 0 leaves
            // the futuri list visibility untouched.
            if ((dirtyFlags & 0x821L) != 0) {
                    // read !viewModel.isContiFuturiButtonEnabled
                    viewModelIsContiFuturiButtonDisabled = !(viewModel != null ? viewModel.isContiFuturiButtonEnabled() : false);
            }
            if ((dirtyFlags & 0x901L) != 0 && viewModel != null) {
                    // read viewModel.isContiEstintiContainerToShow
                    viewModelIsContiEstintiContainerToShow = viewModel.isContiEstintiContainerToShow();
            }
            // Reads the selected account and then its number. A null view model or a null selected
            // account leaves the number null, and the text views then receive null.
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contoDiDepositoSelezionato
                    viewModelContoDiDepositoSelezionato = viewModel.getContoDiDepositoSelezionato();
                }
                if (viewModelContoDiDepositoSelezionato != null) {
                    // read viewModel.contoDiDepositoSelezionato.numeroContoDeposito
                    viewModelContoDiDepositoSelezionatoNumeroContoDeposito = viewModelContoDiDepositoSelezionato.getNumeroContoDeposito();
                }
            }
            if ((dirtyFlags & 0x803L) != 0 && viewModel != null) {
                    // read viewModel.isContiAttiviSelectEnabled
                    viewModelIsContiAttiviSelectEnabled = viewModel.isContiAttiviSelectEnabled();
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    // read !viewModel.isContiEstintiButtonEnabled
                    viewModelIsContiEstintiButtonDisabled = !(viewModel != null ? viewModel.isContiEstintiButtonEnabled() : false);
            }
            if ((dirtyFlags & 0x811L) != 0 && viewModel != null) {
                    // read viewModel.isContiFuturiContainerToShow
                    viewModelIsContiFuturiContainerToShow = viewModel.isContiFuturiContainerToShow();
            }
            if ((dirtyFlags & 0xc01L) != 0 && viewModel != null) {
                    // read viewModel.isContiEstintiListToShow
                    viewModelIsContiEstintiListToShow = viewModel.isContiEstintiListToShow();
            }
            // Computes both the flag and its negation, so the attivi list container and the toggle
            // placeholder always receive opposite values in the same pass.
            if ((dirtyFlags & 0x809L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isContiAttiviListToShow
                    viewModelIsContiAttiviListToShow = viewModel.isContiAttiviListToShow();
                }
                viewModelIsContiAttiviListHidden = !viewModelIsContiAttiviListToShow;
            }
            if ((dirtyFlags & 0x841L) != 0 && viewModel != null) {
                    // read viewModel.isContiFuturiListToShow
                    viewModelIsContiFuturiListToShow = viewModel.isContiFuturiListToShow();
            }
            if ((dirtyFlags & 0x881L) != 0 && viewModel != null) {
                    // read viewModel.isContiFuturiSelectEnabled
                    viewModelIsContiFuturiSelectEnabled = viewModel.isContiFuturiSelectEnabled();
            }
        }

        // Runs only on a full invalidate. Fonts, the fixed flag on iconExpand and the four click
        // listeners do not depend on the view model, so they are set once rather than on each
        // property change.
        if ((dirtyFlags & 0x800L) != 0) {
                it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textTitolo, "Montserrat-Light");
                it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textSubtitle, "Montserrat-Light");
                this.buttonToggleContiFuturi.setOnClickListener(mCallback4);
                it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textNumeroContoFuturo, "Montserrat-Regular");
                this.buttonContiEstinti.setOnClickListener(mCallback1);
                it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textContiEstinti, "Montserrat-Light");
                it.bps.scrigno.helpers.ui.binding.Bindings.bindInvisible(this.iconExpand, true);
                this.buttonToggleContiAttivi.setOnClickListener(mCallback5);
                it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textNumeroContoAttivo, "Montserrat-Regular");
                this.buttonContiFuturi.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x821L) != 0) {
                // iconArrowAttivi receives the negated contiFuturiButtonEnabled value, so it is
                // refreshed by bit 0x20 and not by any conti attivi bit.
                it.bps.scrigno.helpers.ui.binding.Bindings.bindInvisible(this.iconArrowAttivi, viewModelIsContiFuturiButtonDisabled);
        }
        if ((dirtyFlags & 0x841L) != 0) {
                this.containerContiFuturiList.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiFuturiListToShow));
        }
        if ((dirtyFlags & 0x881L) != 0) {
                this.containerSelectContoFuturo.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiFuturiSelectEnabled));
        }
        if ((dirtyFlags & 0x805L) != 0) {
                // The futuri and attivi number views both show the same selected account number,
                // and both are refreshed by bit 0x4.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumeroContoFuturo, viewModelContoDiDepositoSelezionatoNumeroContoDeposito);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumeroContoAttivo, viewModelContoDiDepositoSelezionatoNumeroContoDeposito);
        }
        if ((dirtyFlags & 0x901L) != 0) {
                this.containerContiEstinti.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiEstintiContainerToShow));
        }
        if ((dirtyFlags & 0xa01L) != 0) {
                it.bps.scrigno.helpers.ui.binding.Bindings.bindInvisible(this.iconContiEstinti, viewModelIsContiEstintiButtonDisabled);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                this.containerListaContiEstinti.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiEstintiListToShow));
        }
        if ((dirtyFlags & 0x803L) != 0) {
                this.containerSelectContoAttivo.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiAttiviSelectEnabled));
        }
        if ((dirtyFlags & 0x809L) != 0) {
                this.containerRecyclerAttivi.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiAttiviListToShow));
                this.containerTogglePlaceholder.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiAttiviListHidden));
        }
        if ((dirtyFlags & 0x811L) != 0) {
                this.containerContiFuturi.setVisibility(it.bps.scrigno.helpers.ui.binding.Bindings.booleanToVisibility(viewModelIsContiFuturiContainerToShow));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel viewModel = this.viewModel;
        // Works on a local copy of the view model. A null view model, or a position outside 1–4,
        // does nothing.
        switch (position) {
            case 1:
                if (viewModel != null) {
                    viewModel.toggleContiAttiviList();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.goToContiFuturiList();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.toggleContiFuturiList();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.goToContiEstintiList();
                }
                break;
        }
    }
}
