/*
 * Keeps a screen's views in step with a GestionePatrimonialeViewModel. It maps the inflated
 * layout's views into fields, listens for property changes on the view model, and writes only the
 * changed values to text, visibility and the pie chart. A long of dirty bits is the shared state:
 * setGestioneViewModel, onChangeGestioneViewModel and invalidateAll set bits under the instance
 * lock, and executeBindings takes and clears them before it reads the view model and writes the
 * views. Every update mask includes both the setup bit 0x1000 and the view-model bit 0x1, so a
 * full invalidation or a new view model refreshes everything. Clicks on two views come back
 * through onItemClick, which forwards them to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

/**
 * Implements the abstract binding for this layout. It is also the single click handler that both
 * PositionClickListener instances built in the constructor call back into.
 */
public class FragmentGestionePatrimonialeMultilineaBindingImpl extends FragmentGestionePatrimonialeMultilineaBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Describes 34 binding slots. Slot 7, the chart container, hosts the
     * partial_label_totale_fondo layout, and that layout's binding is placed in slot 24.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are found by id and stored in slots 25 to 33. Each
     * slot number must match the index the constructor reads: for example, btn_info goes to slot
     * 32, which is cast to the ImageView passed first to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(7, new String[] {"partial_label_totale_fondo"}, new int[] {24}, new int[] {it.popso.SCRIGNOapp.R.layout.partial_label_totale_fondo});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.riepilogo_item_label, 25);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_fondiGrid, 26);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.separatorView, 27);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_composizione_generale, 28);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_titoli, 29);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.expandable_layout, 30);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_altri_titoli, 31);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.btn_info, 32);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.tooltip_container, 33);
    }
    // views
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView performanceAnnoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView giorniAnnoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView performanceStoricoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView giorniStoricoText;
    @NonNull
    public final android.widget.TextView annoLabel;
    @NonNull
    public final android.widget.LinearLayout altriTitoliToggle;
    @NonNull
    public final android.widget.TextView altriTitoliTitle;
    @NonNull
    public final android.widget.TextView altriTitoliSubtitle;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView totaleControvaloreLabel;
    @NonNull
    public final android.widget.TextView totaleControvaloreValue;
    @NonNull
    public final android.widget.TextView liquiditaLabel;
    @NonNull
    public final android.widget.TextView totaleLiquiditaValue;
    @NonNull
    public final android.widget.RelativeLayout noDataContainer;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView noDataMessage;
    @NonNull
    public final android.widget.LinearLayout errorContainer;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final android.widget.LinearLayout chartContainer;
    // included layout
    @Nullable
    public final GestionePatrimonialeBinding mboundView24;
    @NonNull
    public final android.widget.TextView totaleTopLabel;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener altriTitoliClickListener;
    /**
     * Carries source id 2, so a click on infoLayout reaches case 2 of onItemClick.
     * altriTitoliClickListener carries id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener infoClickListener;

    /**
     * mapBindings walks the inflated root and fills a 34-slot array, using sIncludes and
     * sViewsWithIds to place the included binding and the id-only views. The private constructor
     * then casts each slot to its field.
     */
    public FragmentGestionePatrimonialeMultilineaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes here must agree with the static tables: 24 holds the included binding and 25 to
     * 33 hold the views found by id.
     */
    private FragmentGestionePatrimonialeMultilineaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only the view model, which setGestioneViewModel
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[32]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (it.bps.scrigno.helpers.ui.BPSTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (it.bps.scrigno.helpers.ui.BPSTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[27]
            , (it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout) bindings[33]
            );
        this.headerLabel.setTag(null);
        this.performanceAnnoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[10];
        this.performanceAnnoText.setTag(null);
        this.giorniAnnoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[11];
        this.giorniAnnoText.setTag(null);
        this.performanceStoricoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[12];
        this.performanceStoricoText.setTag(null);
        this.giorniStoricoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[13];
        this.giorniStoricoText.setTag(null);
        this.annoLabel = (android.widget.TextView) bindings[14];
        this.annoLabel.setTag(null);
        this.altriTitoliToggle = (android.widget.LinearLayout) bindings[16];
        this.altriTitoliToggle.setTag(null);
        this.altriTitoliTitle = (android.widget.TextView) bindings[17];
        this.altriTitoliTitle.setTag(null);
        this.altriTitoliSubtitle = (android.widget.TextView) bindings[18];
        this.altriTitoliSubtitle.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[19];
        this.infoLayout.setTag(null);
        this.totaleControvaloreLabel = (android.widget.TextView) bindings[20];
        this.totaleControvaloreLabel.setTag(null);
        this.totaleControvaloreValue = (android.widget.TextView) bindings[21];
        this.totaleControvaloreValue.setTag(null);
        this.liquiditaLabel = (android.widget.TextView) bindings[22];
        this.liquiditaLabel.setTag(null);
        this.totaleLiquiditaValue = (android.widget.TextView) bindings[23];
        this.totaleLiquiditaValue.setTag(null);
        this.noDataContainer = (android.widget.RelativeLayout) bindings[3];
        this.noDataContainer.setTag(null);
        this.noDataMessage = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[4];
        this.noDataMessage.setTag(null);
        this.errorContainer = (android.widget.LinearLayout) bindings[5];
        this.errorContainer.setTag(null);
        this.errorMessage = (android.widget.TextView) bindings[6];
        this.errorMessage.setTag(null);
        this.chartContainer = (android.widget.LinearLayout) bindings[7];
        this.chartContainer.setTag(null);
        this.mboundView24 = (GestionePatrimonialeBinding) bindings[24];
        // Marks mboundView24 as contained by this binding, so its rebind requests go through this
        // one. Its values are pushed from executeBindings and applied there by executeBindingsOn.
        setContainedBinding(this.mboundView24);
        this.totaleTopLabel = (android.widget.TextView) bindings[9];
        this.totaleTopLabel.setTag(null);
        this.pieChart.setTag(null);
        this.riepilogoItemLayout.setTag(null);
        this.riepilogoItemLabel.setTag(null);
        this.tooltipFrame.setTag(null);
        // Tags the root with this binding so the library can find the existing binding for the
        // view later.
        setRootTag(root);
        // listeners
        this.altriTitoliClickListener = new PositionClickListener(this, 1);
        this.infoClickListener = new PositionClickListener(this, 2);
        // Runs last, so every field and listener is assigned before the first pass is requested.
        // It leaves only the setup bit 0x1000 dirty, and every update mask contains that bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock their writers use. The included binding is checked
        // next, because it can be dirty while this one is clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits, including the all-ones start value, are
        // replaced by 0x1000. That bit alone matches every mask in executeBindings: for example,
        // 0x1000 & 0x1201 is nonzero, so the performance texts are rewritten.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, because its fixed values and total label
        // are set during this binding's pass.
        mboundView24.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted. For any other id nothing is stored and false is
        // returned, telling the caller the variable does not belong to this layout. A value of the
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 119: the view model variable
        if (BR.viewModel == variableId) {
            setGestioneViewModel((it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGestioneViewModel(@Nullable it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel GestioneViewModel) {
        // Moves the property-change registration for local field 0 to the new view model, or drops
        // it for null, so later changes on that object arrive in onFieldChange.
        updateRegistration(0, GestioneViewModel);
        this.gestioneViewModel = GestioneViewModel;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so swapping the view model refreshes every bound
            // value, not only one property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object. Its property id becomes a dirty bit, and a
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel changedViewModel = (it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel) object;
                return onChangeGestioneViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit. _all sets 0x1, which matches every mask, and each named
     * property sets its own bit, from showNoDataBox 0x2 up to totaleLiquidita 0x800. An unknown id
     * returns false, so no rebind is scheduled.
     */
    public final boolean onChangeGestioneViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showNoDataBox) {
            // showNoDataBox
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dataAggiornamento) {
            // dataAggiornamento
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.noDataMessage) {
            // noDataMessage
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorBox) {
            // showErrorBox
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            // errorMessage
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.chartVisible) {
            // chartVisible
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.chartData) {
            // chartData
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.totaleFondoLabel) {
            // totaleFondoLabel
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.performance) {
            // performance
            synchronized(this) {
                    // One bit covers four text views, because all four are read from the same
                    // Performance object.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.totaleControvaloreTitoli) {
            // totaleControvaloreTitoli
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.totaleLiquidita) {
            // totaleLiquidita
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written therefore sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel gestioneViewModel = this.gestioneViewModel;
        // These defaults are never written as they stand. Each one is recomputed under the same
        // mask that later writes it to a view, so a null view model yields GONE or null rather
        // than 0.
        int gestioneVmShowNoDataBoxGoneGone = 0;
        int gestioneVmShowNoDataBoxGoneVisible = 0;
        int errorBoxVisibility = 0;
        int chartVisibility = 0;
        java.lang.String gestioneViewModelDataAggiornamento = null;
        java.lang.String gestioneViewModelTotaleControvaloreTitoli = null;
        java.lang.String gestioneViewModelNoDataMessage = null;
        java.util.List gestioneViewModelChartData = null;
        java.lang.String gestioneViewModelTotaleLiquidita = null;
        java.lang.String gestioneViewModelErrorMessage = null;
        java.lang.String gestioneViewModelPerformanceGiorniAnno = null;
        java.lang.String gestioneViewModelPerformancePerformanceStorico = null;
        java.lang.String gestioneViewModelPerformancePerformanceAnno = null;
        java.lang.String gestioneViewModelPerformanceGiorniStorico = null;
        java.lang.String gestioneViewModelTotaleFondoLabel = null;
        // 0x1fff covers bits 0 to 12, so all reads are skipped when none of those bits is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1041 is the setup bit 0x1000, the view-model bit 0x1 and the chartVisible bit
            // 0x40. If only chartVisible changed, the flags are 0x40: that passes here and at the
            // chart-container write below, but fails the 0x1011 error-box check.
            if ((dirtyFlags & 0x1041L) != 0) {
                    // read gestioneViewModel.chartVisible
                    boolean gestioneViewModelChartVisible = false;
                    if (gestioneViewModel != null) {
                        gestioneViewModelChartVisible = gestioneViewModel.isChartVisible();
                    }
                    if (gestioneViewModelChartVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    chartVisibility = gestioneViewModelChartVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                    // read gestioneViewModel.showErrorBox
                    boolean gestioneViewModelShowErrorBox = false;
                    if (gestioneViewModel != null) {
                        gestioneViewModelShowErrorBox = gestioneViewModel.isShowErrorBox();
                    }
                    if (gestioneViewModelShowErrorBox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    errorBoxVisibility = gestioneViewModelShowErrorBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // read gestioneViewModel.dataAggiornamento
            if ((dirtyFlags & 0x1005L) != 0 && gestioneViewModel != null) {
                gestioneViewModelDataAggiornamento = gestioneViewModel.getDataAggiornamento();
            }
            // read gestioneViewModel.getTotaleControvaloreTitoli()
            if ((dirtyFlags & 0x1401L) != 0 && gestioneViewModel != null) {
                gestioneViewModelTotaleControvaloreTitoli = gestioneViewModel.getTotaleControvaloreTitoli();
            }
            // read gestioneViewModel.noDataMessage
            if ((dirtyFlags & 0x1009L) != 0 && gestioneViewModel != null) {
                gestioneViewModelNoDataMessage = gestioneViewModel.getNoDataMessage();
            }
            // read gestioneViewModel.chartData
            if ((dirtyFlags & 0x1081L) != 0 && gestioneViewModel != null) {
                gestioneViewModelChartData = gestioneViewModel.getChartData();
            }
            // read gestioneViewModel.getTotaleLiquidita()
            if ((dirtyFlags & 0x1801L) != 0 && gestioneViewModel != null) {
                gestioneViewModelTotaleLiquidita = gestioneViewModel.getTotaleLiquidita();
            }
            // read gestioneViewModel.errorMessage
            if ((dirtyFlags & 0x1021L) != 0 && gestioneViewModel != null) {
                gestioneViewModelErrorMessage = gestioneViewModel.getErrorMessage();
            }
            // read gestioneViewModel.isShowNoDataBox()
            boolean gestioneViewModelIsShowNoDataBox = false;
            // showNoDataBox drives two views in opposite ways. True shows noDataContainer and
            // hides riepilogoItemLayout; false, which is also the result for a null view model,
            // does the reverse.
            if ((dirtyFlags & 0x1003L) != 0) {
                    if (gestioneViewModel != null) {
                        gestioneViewModelIsShowNoDataBox = gestioneViewModel.isShowNoDataBox();
                    }
                if((dirtyFlags & 0x1003L) != 0) {
                    if(gestioneViewModelIsShowNoDataBox) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                gestioneVmShowNoDataBoxGoneGone = gestioneViewModelIsShowNoDataBox ? android.view.View.GONE : android.view.View.VISIBLE;
                gestioneVmShowNoDataBoxGoneVisible = gestioneViewModelIsShowNoDataBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // read gestioneViewModel.performance
            it.bps.scrigno.entities.jalvelix.Performance gestioneViewModelPerformance = null;
            // A null view model or a null Performance leaves all four strings null, so the four
            // texts are cleared together.
            if ((dirtyFlags & 0x1201L) != 0) {
                    if (gestioneViewModel != null) {
                        gestioneViewModelPerformance = gestioneViewModel.getPerformance();
                    }
                if (gestioneViewModelPerformance != null) {
                    gestioneViewModelPerformanceGiorniAnno = gestioneViewModelPerformance.getGiorniAnno();
                    gestioneViewModelPerformancePerformanceStorico = gestioneViewModelPerformance.getPerformanceStorico();
                    gestioneViewModelPerformancePerformanceAnno = gestioneViewModelPerformance.getPerformanceAnno();
                    gestioneViewModelPerformanceGiorniStorico = gestioneViewModelPerformance.getGiorniStorico();
                }
            }
            // read gestioneViewModel.totaleFondoLabel
            if ((dirtyFlags & 0x1101L) != 0 && gestioneViewModel != null) {
                gestioneViewModelTotaleFondoLabel = gestioneViewModel.getTotaleFondoLabel();
            }
        }
        // Setup covers fonts, the two click listeners, the fixed controvalore label from string
        // resources, and the included binding's info flag and title. Nothing here reads the view
        // model, so it runs only after invalidateAll and not on a property change.
        if ((dirtyFlags & 0x1000L) != 0) {

            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.headerLabel, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.annoLabel, "Montserrat-Light");
            this.altriTitoliToggle.setOnClickListener(this.altriTitoliClickListener);
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.altriTitoliTitle, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.altriTitoliSubtitle, "Montserrat-Light");
            this.infoLayout.setOnClickListener(this.infoClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totaleControvaloreLabel, totaleControvaloreLabel.getResources().getString(it.popso.SCRIGNOapp.R.string.garsavex_e_proteggere_label_totale_controvalore_titoli));
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totaleControvaloreLabel, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totaleControvaloreValue, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.liquiditaLabel, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totaleLiquiditaValue, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.errorMessage, "Montserrat-Light");
            // The included layout's info part is switched off and its title comes from a string
            // resource. Its total label is set separately below, from the view model.
            this.mboundView24.setShowInfo(false);
            this.mboundView24.setFondoTitle(getRoot().getResources().getString(it.popso.SCRIGNOapp.R.string.garsavex_e_proteggere_label_totale_top));
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.totaleTopLabel, "Montserrat-Light");
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.performanceAnnoText, gestioneViewModelPerformancePerformanceAnno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giorniAnnoText, gestioneViewModelPerformanceGiorniAnno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.performanceStoricoText, gestioneViewModelPerformancePerformanceStorico);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giorniStoricoText, gestioneViewModelPerformanceGiorniStorico);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totaleControvaloreValue, gestioneViewModelTotaleControvaloreTitoli);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totaleLiquiditaValue, gestioneViewModelTotaleLiquidita);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            this.noDataContainer.setVisibility(gestioneVmShowNoDataBoxGoneVisible);
            this.riepilogoItemLayout.setVisibility(gestioneVmShowNoDataBoxGoneGone);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataMessage, gestioneViewModelNoDataMessage);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.errorContainer.setVisibility(errorBoxVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, gestioneViewModelErrorMessage);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.chartContainer.setVisibility(chartVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.mboundView24.setTotaleFondoLabel(gestioneViewModelTotaleFondoLabel);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // The chart gets the list exactly as read, which is null when there is no view model.
            it.bps.scrigno.helpers.ui.binding.Bindings.bindPieData(this.pieChart, gestioneViewModelChartData);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.riepilogoItemLabel, gestioneViewModelDataAggiornamento);
        }
        // Runs the included binding's pending updates last, after setShowInfo, setFondoTitle and
        // setTotaleFondoLabel have been called on it in this pass.
        executeBindingsOn(mboundView24);
    }
    // callback impls: 1 toggles the other titles, 2 shows the info
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg) {
        // A null view model, or any source id other than 1 or 2, makes the click a no-op. Copying
        // the field to a local lets the null check and the call see the same view model even if
        // setGestioneViewModel swaps it in between.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // gestioneViewModel
                it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel gestioneViewModel = this.gestioneViewModel;



                if (gestioneViewModel != null) {




                    gestioneViewModel.toggleAltriTitoliVisibility();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // gestioneViewModel
                it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel gestioneViewModel = this.gestioneViewModel;



                if (gestioneViewModel != null) {




                    gestioneViewModel.getInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gestioneViewModel
        flag 1 (0x2L): gestioneViewModel.showNoDataBox
        flag 2 (0x4L): gestioneViewModel.dataAggiornamento
        flag 3 (0x8L): gestioneViewModel.noDataMessage
        flag 4 (0x10L): gestioneViewModel.showErrorBox
        flag 5 (0x20L): gestioneViewModel.errorMessage
        flag 6 (0x40L): gestioneViewModel.chartVisible
        flag 7 (0x80L): gestioneViewModel.chartData
        flag 8 (0x100L): gestioneViewModel.totaleFondoLabel
        flag 9 (0x200L): gestioneViewModel.performance
        flag 10 (0x400L): gestioneViewModel.totaleControvaloreTitoli
        flag 11 (0x800L): gestioneViewModel.totaleLiquidita
        flag 12 (0x1000L): null
        flag 13 (0x2000L): gestioneViewModel.chartVisible ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): gestioneViewModel.chartVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): gestioneViewModel.showNoDataBox ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): gestioneViewModel.showNoDataBox ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): gestioneViewModel.showErrorBox ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): gestioneViewModel.showErrorBox ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): gestioneViewModel.showNoDataBox ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): gestioneViewModel.showNoDataBox ? View.VISIBLE : View.GONE
    flag mapping end*/
}
