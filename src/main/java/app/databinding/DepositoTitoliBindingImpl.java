/*
 * Binds a DepositoTitoliViewModel to the deposit screen's views: three action buttons, a no-data
 * box, an error box, a pie chart inside chartLayout, and an included label binding. Setters and
 * observed property changes do not touch views directly. They set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes a snapshot of those bits, rereads only the affected
 * properties, updates only the views whose masks overlap the snapshot, and finally runs the
 * included binding. Clicks on the three buttons come back through onItemClick, which calls a goTo
 * method on the current view model. In the constructor, views are mapped and listeners are built
 * before invalidateAll schedules the first full pass.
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
 * Implements ItemClickHandler so this binding can be the handler of the PositionClickListener
 * instances built in the constructor. onItemClick tells the buttons apart by the number each
 * listener was given.
 */
public class DepositoTitoliBindingImpl extends DepositoTitoliBinding  implements PositionClickListener.ItemClickHandler {

    /**
     * Sixteen binding slots. View 8 (chartLayout) holds the included partial_label_totale_fondo
     * layout, whose binding lands in slot 12 and becomes mboundView1.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    static {
        sIncludes.setIncludes(8, new String[] {"partial_label_totale_fondo"}, new int[] {12}, new int[] {R.layout.partial_label_totale_fondo});
    }
    /**
     * These views are found by resource id rather than by binding tag and go into slots 13 to 15.
     * They are the three RecyclerViews handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView_fondiGrid, 13);
        sViewsWithIds.put(R.id.recyclerView_figure, 14);
        sViewsWithIds.put(R.id.recyclerView_titoli, 15);
    }
    /**
     * Pending-change bits, always read and written under synchronized(this): 0x1 model replaced or
     * all its properties changed, 0x2 showNoDataBox, 0x4 noDataMessage, 0x8 showErrorBox, 0x10
     * errorMessage, 0x20 chartVisible, 0x40 chartData, 0x80 totaleFondoLabel, 0x100 one-time
     * setup. The starting -1 is overwritten with 0x100 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout wrapper;
    @NonNull
    public final android.widget.Button dettaglioButton;
    @NonNull
    public final android.widget.TextView totaleLabelText;
    @NonNull
    public final android.widget.TextView totaleValueText;
    @NonNull
    public final android.widget.Button movimentiButton;
    @NonNull
    public final android.widget.RelativeLayout noDataBox;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView noDataText;
    @NonNull
    public final android.widget.LinearLayout errorBox;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView errorText;
    /**
     * Binding of the included label layout from slot 12. invalidateAll, hasPendingBindings and
     * executeBindings each pass their work on to it.
     */
    @Nullable
    public final GestionePatrimonialeBinding mboundView1;
    @NonNull
    public final android.widget.LinearLayout chartLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mAndroidxDatabindingAdaptersViewOnClickListener;
    @Nullable
    public final View.OnClickListener mAndroidxDatabindingAdaptersViewOnClickListener1;
    @Nullable
    public final View.OnClickListener mAndroidxDatabindingAdaptersViewOnClickListener2;

    public DepositoTitoliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-slot array using sIncludes and sViewsWithIds.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DepositoTitoliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, at local field 0, is
        // registered for property changes.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Clears the tag that mapBindings matched this view by. The same is done for every tagged
        // view below.
        this.actionButton.setTag(null);
        this.wrapper = (android.widget.LinearLayout) bindings[0];
        this.wrapper.setTag(null);
        this.dettaglioButton = (android.widget.Button) bindings[1];
        this.dettaglioButton.setTag(null);
        this.totaleLabelText = (android.widget.TextView) bindings[10];
        this.totaleLabelText.setTag(null);
        this.totaleValueText = (android.widget.TextView) bindings[11];
        this.totaleValueText.setTag(null);
        this.movimentiButton = (android.widget.Button) bindings[3];
        this.movimentiButton.setTag(null);
        this.noDataBox = (android.widget.RelativeLayout) bindings[4];
        this.noDataBox.setTag(null);
        this.noDataText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[5];
        this.noDataText.setTag(null);
        this.errorBox = (android.widget.LinearLayout) bindings[6];
        this.errorBox.setTag(null);
        this.errorText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[7];
        this.errorText.setTag(null);
        this.chartLayout = (android.widget.LinearLayout) bindings[8];
        this.chartLayout.setTag(null);
        this.mboundView1 = (GestionePatrimonialeBinding) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.pieChart.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mAndroidxDatabindingAdaptersViewOnClickListener = new PositionClickListener(this, 3);
        // The numbers 3, 1 and 2 match the cases in onItemClick. The setup pass of executeBindings
        // attaches these listeners to movimentiButton, dettaglioButton and actionButton
        // respectively.
        mAndroidxDatabindingAdaptersViewOnClickListener1 = new PositionClickListener(this, 1);
        mAndroidxDatabindingAdaptersViewOnClickListener2 = new PositionClickListener(this, 2);
        // Comes last because the first executeBindings touches every view field and listener
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so earlier bits are dropped. Nothing is lost,
                // because 0x100 appears in every mask of executeBindings and all views are rebound
                // anyway.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so its views refresh when executeBindingsOn
        // runs it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false so the
        // caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel ViewModel) {
        // Moves observation to this model under local field 0. Its property changes then reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model rereads all eight values on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setViewModel. The returned boolean tells the
        // caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel viewModel = (it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its dirty bit and returns true. Properties this layout does
     * not show return false and schedule nothing. A BR._all change sets 0x1, which rereads every
     * property.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showNoDataBox) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.noDataMessage) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorBox) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.chartVisible) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.chartData) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.totaleFondoLabel) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelChartVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowNoDataBoxViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNoDataMessage = null;
        java.lang.String viewModelTotaleFondoLabel = null;
        boolean viewModelShowNoDataBox = false;
        java.util.List viewModelChartData = null;
        int viewModelShowErrorBoxViewVISIBLEViewGONE = 0;
        boolean viewModelShowErrorBox = false;
        // Copies and clears the bits under the lock. A change that arrives while views are being
        // written then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChartVisible = false;
        java.lang.String viewModelErrorMessage = null;
        // With a null model every read below is skipped and the defaults stand: the boxes and the
        // chart become GONE, the texts and the chart data are null.
        it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits. Each property is read only when its own mask overlaps the
        // snapshot.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a chartVisible change sets 0x20. Since 0x20 & 0x121 is nonzero, only this
            // value is read and only chartLayout is written; every other mask ANDed with 0x20
            // gives zero.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartVisible
                        viewModelChartVisible = viewModel.isChartVisible();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelChartVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.chartVisible ? View.VISIBLE : View.GONE
                    viewModelChartVisibleViewVISIBLEViewGONE = ((viewModelChartVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorBox
                        viewModelShowErrorBox = viewModel.isShowErrorBox();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelShowErrorBox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.showErrorBox ? View.VISIBLE : View.GONE
                    viewModelShowErrorBoxViewVISIBLEViewGONE = ((viewModelShowErrorBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
            }
            // Chart data is read as a raw List and passed unchanged to Bindings.bindPieData below.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartData
                        viewModelChartData = viewModel.getChartData();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoDataBox
                        viewModelShowNoDataBox = viewModel.isShowNoDataBox();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelShowNoDataBox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showNoDataBox ? View.VISIBLE : View.GONE
                    viewModelShowNoDataBoxViewVISIBLEViewGONE = ((viewModelShowNoDataBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totaleFondoLabel
                        viewModelTotaleFondoLabel = viewModel.getTotaleFondoLabel();
                    }
            }
        }
        // Runs only after invalidateAll. It attaches the click listeners, applies the fonts, and
        // gives the included layout its title from a string resource.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(mAndroidxDatabindingAdaptersViewOnClickListener2);
            Bindings.bindFont(this.actionButton, "Montserrat-Bold");
            this.dettaglioButton.setOnClickListener(mAndroidxDatabindingAdaptersViewOnClickListener1);
            Bindings.bindFont(this.dettaglioButton, "Montserrat-Bold");
            Bindings.bindFont(this.totaleLabelText, "Montserrat-Bold");
            Bindings.bindFont(this.totaleValueText, "Montserrat-Bold");
            this.movimentiButton.setOnClickListener(mAndroidxDatabindingAdaptersViewOnClickListener);
            Bindings.bindFont(this.movimentiButton, "Montserrat-Bold");
            // If mboundView1 is a PartialLabelTotaleFondoBindingImpl, this stores the title and
            // marks that binding's 0x4 bit. The title is applied when executeBindingsOn runs
            // below.
            this.mboundView1.setFondoTitle(this.getRoot().getResources().getString(R.string.garsavex_e_proteggere_deposito_titoli_label_totale_controvalore));
        }
        // Each write below repeats the mask its value was read under, so a view is written only
        // when its value was freshly read.
        if ((dirtyFlags & 0x103L) != 0) {

            this.noDataBox.setVisibility(viewModelShowNoDataBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataText, viewModelNoDataMessage);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.errorBox.setVisibility(viewModelShowErrorBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.chartLayout.setVisibility(viewModelChartVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The total label goes into the included binding, not into a view of this layout.
            this.mboundView1.setTotaleFondoLabel(viewModelTotaleFondoLabel);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            Bindings.bindPieData(this.pieChart, viewModelChartData);
        }
        // Runs the included binding last, after its title and label were set above, so it shows
        // this pass's values.
        executeBindingsOn(mboundView1);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // Dispatches on the number given to each listener in the constructor. A number with no
        // case does nothing.
        switch(arg0) {
            case 3: {
                // viewModel
                it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel viewModel = mViewModel;



                // A click that arrives while no model is set is ignored. The other two cases
                // behave the same way.
                if (viewModel != null) {


                    viewModel.goToMovimenti();
                }
                break;
            }
            case 1: {
                // viewModel
                it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel viewModel = mViewModel;



                if (viewModel != null) {


                    viewModel.goToDettaglio();
                }
                break;
            }
            case 2: {
                // viewModel
                it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel viewModel = mViewModel;



                if (viewModel != null) {


                    viewModel.goToOrdiniInEssere();
                }
                break;
            }
        }
    }
}
