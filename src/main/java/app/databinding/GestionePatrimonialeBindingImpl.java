/*
 * Binds a GestionePatrimonialeViewModel to a 40-slot inflated layout plus one included label
 * layout, turning view-model reads into text, visibility, pie-chart data, fonts and click
 * handlers. Changes arrive through setViewModel or onFieldChange, and each ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits and
 * re-reads only the properties whose masks match. Bit 0x8000, set by invalidateAll, is part of
 * every mask, so a full invalidation refreshes everything and also runs the one-time font, text
 * and listener setup. Clicks come back through onItemClick, keyed by the ids given to the three
 * PositionClickListener instances.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import it.bps.scrigno.entities.jalvelix.Performance;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;

import java.util.List;
import it.popso.SCRIGNOapp.BR;

public class GestionePatrimonialeBindingImpl extends FragmentGestionePatrimonialeBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the length of the bindings array that mapBindings fills; it has to match the count
        // passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The view at index 8 (later chartContainer2) holds an include whose child binding lands
        // at slot 32, which the constructor reads back as fondoLabelBinding.
        sIncludes.setIncludes(
            8,
            new java.lang.String[] {"partial_label_totale_fondo"},
            new int[] {32},
            new int[] {it.popso.SCRIGNOapp.R.layout.partial_label_totale_fondo});
        // These views are located by resource id rather than by binding tag and occupy slots 33 to
        // 39, which the private constructor reads back; for example, btn_info lands at 38 and is
        // passed on as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.riepilogo_item_label, 33);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_fondiGrid, 34);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_titoli, 35);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.expandable_layout, 36);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.recyclerView_altri_titoli, 37);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.btn_info, 38);
        sViewsWithIds.put(it.popso.SCRIGNOapp.R.id.tooltip_container, 39);
    }
    /**
     * One bit per reason to rebind: 0x1 for a new view model or BR._all, 0x2 to 0x4000 for one
     * observable property each, and 0x8000 for full invalidation. It starts at -1 (all bits set),
     * but the constructor's invalidateAll replaces that with 0x8000 before any binding pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView titleLabel;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView performanceAnnoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView giorniAnnoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView performanceStoricoText;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView giorniStoricoText;
    @NonNull
    public final android.widget.RelativeLayout figliaContainer;
    @NonNull
    public final android.widget.LinearLayout figliaRow;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView performanceText;
    @NonNull
    public final android.widget.LinearLayout figliaSummary;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView giorniMandatoText;
    @NonNull
    public final android.widget.RelativeLayout portafoglioTitoliContainer;
    @NonNull
    public final android.widget.LinearLayout altriTitoliContainer;
    @NonNull
    public final android.widget.LinearLayout altriTitoliToggle;
    @NonNull
    public final android.widget.TextView labelAltriTitoli;
    @NonNull
    public final android.widget.TextView labelTotaleControvalore;
    @NonNull
    public final android.widget.LinearLayout liquiditaContainer;
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final android.widget.TextView labelTotaleControvalorePrefix;
    @NonNull
    public final android.widget.TextView totaleControvaloreText;
    @NonNull
    public final android.widget.Button dettaglioButton;
    @NonNull
    public final android.widget.TextView labelPerformance;
    @NonNull
    public final android.widget.TextView totaleLiquiditaText;
    @NonNull
    public final android.widget.RelativeLayout fondoContainer;
    @NonNull
    public final it.bps.scrigno.helpers.ui.BPSTextView noDataText;
    @NonNull
    public final android.widget.LinearLayout errorContainer;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.LinearLayout chartContainer2;
    /**
     * Child binding of the included label layout, taken from slot 32. invalidateAll,
     * hasPendingBindings and executeBindings all forward to it.
     */
    @Nullable
    public final GestionePatrimonialeBinding fondoLabelBinding;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener altriTitoliClickListener;
    @Nullable
    public final android.view.View.OnClickListener infoClickListener;
    @Nullable
    public final android.view.View.OnClickListener dettaglioClickListener;

    /**
     * Public entry point: mapBindings walks the root's view tree and returns the 40-slot array
     * that the private constructor unpacks.
     */
    public GestionePatrimonialeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private GestionePatrimonialeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, local field 0, in which setViewModel
        // registers the view model. Each view argument is a slot from the bindings array; slots 33
        // to 39 come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[38]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (com.github.mikephil.charting.charts.PieChart) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (it.bps.scrigno.helpers.ui.BPSTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (it.bps.scrigno.helpers.ui.BPSTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout) bindings[39]
            );
        // Each view's tag is cleared once the view has been fetched, so the binding tags
        // mapBindings used to locate views do not stay on them.
        this.titleText.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[10];
        this.titleLabel.setTag(null);
        this.performanceAnnoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[11];
        this.performanceAnnoText.setTag(null);
        this.giorniAnnoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[12];
        this.giorniAnnoText.setTag(null);
        this.performanceStoricoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[13];
        this.performanceStoricoText.setTag(null);
        this.giorniStoricoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[14];
        this.giorniStoricoText.setTag(null);
        this.figliaContainer = (android.widget.RelativeLayout) bindings[15];
        this.figliaContainer.setTag(null);
        this.figliaRow = (android.widget.LinearLayout) bindings[16];
        this.figliaRow.setTag(null);
        this.performanceText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[17];
        this.performanceText.setTag(null);
        this.figliaSummary = (android.widget.LinearLayout) bindings[18];
        this.figliaSummary.setTag(null);
        this.giorniMandatoText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[19];
        this.giorniMandatoText.setTag(null);
        this.portafoglioTitoliContainer = (android.widget.RelativeLayout) bindings[21];
        this.portafoglioTitoliContainer.setTag(null);
        this.altriTitoliContainer = (android.widget.LinearLayout) bindings[22];
        this.altriTitoliContainer.setTag(null);
        this.altriTitoliToggle = (android.widget.LinearLayout) bindings[23];
        this.altriTitoliToggle.setTag(null);
        this.labelAltriTitoli = (android.widget.TextView) bindings[24];
        this.labelAltriTitoli.setTag(null);
        this.labelTotaleControvalore = (android.widget.TextView) bindings[25];
        this.labelTotaleControvalore.setTag(null);
        this.liquiditaContainer = (android.widget.LinearLayout) bindings[26];
        this.liquiditaContainer.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[27];
        this.infoContainer.setTag(null);
        this.labelTotaleControvalorePrefix = (android.widget.TextView) bindings[28];
        this.labelTotaleControvalorePrefix.setTag(null);
        this.totaleControvaloreText = (android.widget.TextView) bindings[29];
        this.totaleControvaloreText.setTag(null);
        this.dettaglioButton = (android.widget.Button) bindings[3];
        this.dettaglioButton.setTag(null);
        this.labelPerformance = (android.widget.TextView) bindings[30];
        this.labelPerformance.setTag(null);
        this.totaleLiquiditaText = (android.widget.TextView) bindings[31];
        this.totaleLiquiditaText.setTag(null);
        this.fondoContainer = (android.widget.RelativeLayout) bindings[4];
        this.fondoContainer.setTag(null);
        this.noDataText = (it.bps.scrigno.helpers.ui.BPSTextView) bindings[5];
        this.noDataText.setTag(null);
        this.errorContainer = (android.widget.LinearLayout) bindings[6];
        this.errorContainer.setTag(null);
        this.errorText = (android.widget.TextView) bindings[7];
        this.errorText.setTag(null);
        this.chartContainer2 = (android.widget.LinearLayout) bindings[8];
        this.chartContainer2.setTag(null);
        // The child binding from slot 32 is cast directly. setContainedBinding registers it as
        // part of this binding.
        this.fondoLabelBinding = (GestionePatrimonialeBinding) bindings[32];
        setContainedBinding(this.fondoLabelBinding);
        this.pieChart.setTag(null);
        this.chartContainer.setTag(null);
        this.totalText.setTag(null);
        this.headerLayout.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        altriTitoliClickListener = new PositionClickListener(this, 2);
        infoClickListener = new PositionClickListener(this, 3);
        dettaglioClickListener = new PositionClickListener(this, 1);
        // Schedules the first full pass, in which every mask matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending property bits are dropped. That
                // loses nothing, because every mask in executeBindings includes 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // The child binding is invalidated too, so its state is fully pending when
        // executeBindingsOn runs at the end of the next pass.
        fondoLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if any bit is set here or if the included label binding
        // still has work; checking the child keeps a clean parent from hiding a dirty child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fondoLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // untouched, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel ViewModel) {
        // Registers the new model as local field 0, replacing any earlier registration, so the
        // model's property-change notifications come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so a new model (or null) re-reads every
            // value derived from the view model on the next pass. It does not rerun the 0x8000
            // one-time setup.
            mDirtyFlags |= 0x1;
        }
        // Lets observers of this binding's own viewModel property hear about the swap before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is watched; any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        GestionePatrimonialeViewModel viewModel = (GestionePatrimonialeViewModel) object;
        // A true result tells the base class that a rebind is needed; an unrecognised field id
        // yields false.
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // BR._all means the whole model changed. It reuses bit 0x1, so every property branch in
        // executeBindings runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // Each property id sets its own bit, from 0x2 for showNoDataBox up to 0x4000 for
        // totaleLiquidita, and each mask in executeBindings combines that bit with 0x1 and 0x8000.
        // Example: a showErrorBox change sets 0x20, which only mask 0x8021 matches, so only
        // errorContainer's visibility is recomputed.
        if (fieldId == BR.showNoDataBox) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == BR.dataAggiornamento) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.chartVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.noDataMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == BR.showErrorBox) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == BR.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == BR.chartData) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == BR.totaleFondoLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == BR.performance) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == BR.labelPortafoglioTitoli) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == BR.altriTitoliList) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == BR.totaleControvaloreAZero) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == BR.totaleControvaloreTitoli) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == BR.totaleLiquidita) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // Properties without a bit of their own, such as figlia, fall through to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: strings stay null and booleans false.
        // For example, that shows the portfolio, liquidity and figlia views and hides the chart,
        // the error box and fondoContainer.
        int viewModelIsShowNoDataBoxViewController = 0;
        int viewModelIsShowNoDataBoxViewControllerGone = 0;
        int viewModelPortafoglioTitoliViewControllerVisible = 0;
        int viewModelShowErrorBoxViewController = 0;
        boolean viewModelAltriTitoliListIsEmpty = false;
        boolean viewModelIsChartVisibleViewController = false;
        GestionePatrimonialeViewModel viewModel = this.viewModel;
        java.lang.String viewModelPerformanceGiorniStorico = null;
        java.lang.String viewModelTotaleControvaloreTitoli = null;
        java.lang.String viewModelNoDataMessage = null;
        java.lang.String viewModelPerformanceGetPerformanceStorico = null;
        int viewModelIsFigliaViewControllerVisible = 0;
        java.lang.String viewModelPerformanceGetPerformanceAnno = null;
        java.lang.String viewModelPerformanceGiorniMandato = null;
        java.lang.String viewModelTotaleFondoLabel = null;
        java.lang.String viewModelPerformanceGiorniAnno = null;
        java.lang.String viewModelDataAggiornamento = null;
        boolean viewModelIsTotaleControvaloreAZero = false;
        boolean viewModelIsShowErrorBox = false;
        java.lang.String viewModelErrorMessage = null;
        List viewModelChartData = null;
        java.lang.String viewModelTotaleLiquidita = null;
        boolean viewModelIsShowNoDataBox = false;
        boolean viewModelIsFiglia = false;
        boolean viewModelAltriTitoliListIsEmptyViewControllerGet = false;
        boolean viewModelPortafoglioTitoliViewController = false;
        int viewModelIsChartVisibleViewControllerGone = 0;
        java.util.List<java.lang.String> viewModelAltriTitoliList = null;
        Performance viewModelPerformance = null;
        int viewModelIsTotaleControvaloreAZeroViewControllerVisible = 0;
        java.lang.String viewModelPerformancePerformance = null;

        // 0xffff covers every bit that setViewModel, onChangeViewModel and invalidateAll can set,
        // so all reads are skipped when none of them is dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is 0x8000 | 0x1 | one property bit; here 0x400 stands for
            // labelPortafoglioTitoli.
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelPortafoglioTitoli
                        viewModelPortafoglioTitoliViewController = viewModel.getLabelPortafoglioTitoli();
                    }
                // The inner test repeats the outer one. The bits it ORs in (0x100000 and higher)
                // go only into the local copy and record which branch was taken; mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0x8401L) != 0) {
                    if(viewModelPortafoglioTitoliViewController) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.labelPortafoglioTitoli ? View.GONE : View.VISIBLE
                    viewModelPortafoglioTitoliViewControllerVisible = (viewModelPortafoglioTitoliViewController) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            if ((dirtyFlags & 0x8009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartVisible
                        viewModelIsChartVisibleViewController = viewModel.isChartVisible();
                    }
                if((dirtyFlags & 0x8009L) != 0) {
                    if(viewModelIsChartVisibleViewController) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read !viewModel.chartVisible ? View.GONE : View.VISIBLE
                    viewModelIsChartVisibleViewControllerGone = (!viewModelIsChartVisibleViewController) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            if ((dirtyFlags & 0x8021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showErrorBox
                        viewModelIsShowErrorBox = viewModel.isShowErrorBox();
                    }
                if((dirtyFlags & 0x8021L) != 0) {
                    if(viewModelIsShowErrorBox) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.showErrorBox ? View.VISIBLE : View.GONE
                    viewModelShowErrorBoxViewController = (!viewModelIsShowErrorBox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            if ((dirtyFlags & 0x8801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.altriTitoliList
                        viewModelAltriTitoliList = viewModel.getAltriTitoliList();
                    }

                    // read viewModel.altriTitoliList.isEmpty()
                    viewModelAltriTitoliListIsEmpty = ((viewModelAltriTitoliList) != null) ? (viewModelAltriTitoliList.isEmpty()) : (false);
                    // read !viewModel.altriTitoliList.isEmpty()
                    viewModelAltriTitoliListIsEmptyViewControllerGet = (!(viewModelAltriTitoliListIsEmpty)) ? (true) : (false);
            }


            // 0xa001 is 0x2000 (totaleControvaloreTitoli) plus the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totaleControvaloreTitoli
                        viewModelTotaleControvaloreTitoli = viewModel.getTotaleControvaloreTitoli();
                    }
            }


            if ((dirtyFlags & 0x8011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
            }


            // performance is the one nested object read in this pass. When it is null, all six
            // performance strings stay null and all six text views are set to null together.
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.performance
                        viewModelPerformance = viewModel.getPerformance();
                    }


                    if (viewModelPerformance != null) {
                        // read viewModel.performance.performanceStorico
                        viewModelPerformanceGetPerformanceStorico = viewModelPerformance.getPerformanceStorico();
                        // read viewModel.performance.performanceAnno
                        viewModelPerformanceGetPerformanceAnno = viewModelPerformance.getPerformanceAnno();
                        // read viewModel.performance.giorniMandato
                        viewModelPerformanceGiorniMandato = viewModelPerformance.getGiorniMandato();
                        // read viewModel.performance.performance
                        viewModelPerformancePerformance = viewModelPerformance.getPerformance();
                        // read viewModel.performance.giorniAnno
                        viewModelPerformanceGiorniAnno = viewModelPerformance.getGiorniAnno();
                        // read viewModel.performance.giorniStorico
                        viewModelPerformanceGiorniStorico = viewModelPerformance.getGiorniStorico();
                    }
            }


            // isFiglia has no bit of its own, so mask 0x8001 fires only on a new view model,
            // BR._all or full invalidation. A figlia-specific notification makes onChangeViewModel
            // return false and does not refresh the three figlia views.
            if ((dirtyFlags & 0x8001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.figlia
                        viewModelIsFiglia = viewModel.isFiglia();
                    }
                if((dirtyFlags & 0x8001L) != 0) {
                    if(viewModelIsFiglia) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.figlia ? View.GONE : View.VISIBLE
                    viewModelIsFigliaViewControllerVisible = (viewModelIsFiglia) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            // 0x9001 pairs 0x1000 (totaleControvaloreAZero) with the base bits. A true value hides
            // liquiditaContainer; false shows it.
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totaleControvaloreAZero
                        viewModelIsTotaleControvaloreAZero = viewModel.isTotaleControvaloreAZero();
                    }
                if((dirtyFlags & 0x9001L) != 0) {
                    if(viewModelIsTotaleControvaloreAZero) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.totaleControvaloreAZero ? View.GONE : View.VISIBLE
                    viewModelIsTotaleControvaloreAZeroViewControllerVisible = (viewModelIsTotaleControvaloreAZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            if ((dirtyFlags & 0x8005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataAggiornamento
                        viewModelDataAggiornamento = viewModel.getDataAggiornamento();
                    }
            }


            if ((dirtyFlags & 0x8081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartData
                        viewModelChartData = viewModel.getChartData();
                    }
            }


            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totaleLiquidita
                        viewModelTotaleLiquidita = viewModel.getTotaleLiquidita();
                    }
            }


            if ((dirtyFlags & 0x8041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
            }


            // showNoDataBox drives two opposite visibilities: true makes fondoContainer VISIBLE
            // and chartContainer GONE, and false does the reverse.
            if ((dirtyFlags & 0x8003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoDataBox
                        viewModelIsShowNoDataBox = viewModel.isShowNoDataBox();
                    }
                if((dirtyFlags & 0x8003L) != 0) {
                    if(viewModelIsShowNoDataBox) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.showNoDataBox ? View.VISIBLE : View.GONE
                    viewModelIsShowNoDataBoxViewController = (viewModelIsShowNoDataBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.showNoDataBox ? View.GONE : View.VISIBLE
                    viewModelIsShowNoDataBoxViewControllerGone = (viewModelIsShowNoDataBox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }


            if ((dirtyFlags & 0x8101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totaleFondoLabel
                        viewModelTotaleFondoLabel = viewModel.getTotaleFondoLabel();
                    }
            }
        }
        // One-time setup that runs only after invalidateAll: fonts, the three click listeners, the
        // fixed prefix text, and the included label's showInfo and title. Setting a new view model
        // does not repeat it.
        if ((dirtyFlags & 0x8000L) != 0) {

            Bindings.bindFont(this.titleText, "Montserrat-Light");
            Bindings.bindFont(this.titleLabel, "Montserrat-Light");
            this.altriTitoliToggle.setOnClickListener(altriTitoliClickListener);
            Bindings.bindFont(this.labelAltriTitoli, "Montserrat-Light");
            Bindings.bindFont(this.labelTotaleControvalore, "Montserrat-Light");
            this.infoContainer.setOnClickListener(infoClickListener);
            TextViewBindingAdapter.setText(this.labelTotaleControvalorePrefix, this.labelTotaleControvalorePrefix.getResources().getString(it.popso.SCRIGNOapp.R.string.garsavex_e_proteggere_label_totale_controvalore_titoli));
            Bindings.bindFont(this.labelTotaleControvalorePrefix, "Montserrat-Light");
            Bindings.bindFont(this.totaleControvaloreText, "Montserrat-Light");
            this.dettaglioButton.setOnClickListener(dettaglioClickListener);
            Bindings.bindFont(this.dettaglioButton, "Montserrat-Bold");
            Bindings.bindFont(this.labelPerformance, "Montserrat-Light");
            Bindings.bindFont(this.totaleLiquiditaText, "Montserrat-Light");
            Bindings.bindFont(this.errorText, "Montserrat-Light");
            // Variables on the child binding are set here, before executeBindingsOn at the end of
            // the method, so the child renders them in this same pass.
            this.fondoLabelBinding.setShowInfo(Boolean.FALSE);
            this.fondoLabelBinding.setFondoTitle(getRoot().getResources().getString(it.popso.SCRIGNOapp.R.string.garsavex_e_proteggere_label_totale_top));
        }
        // Views are written only after all reads and use the same masks, so each view is touched
        // only when its property bit, 0x1 or 0x8000 is set.
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.performanceAnnoText, viewModelPerformanceGetPerformanceAnno);
            TextViewBindingAdapter.setText(this.giorniAnnoText, viewModelPerformanceGiorniAnno);
            TextViewBindingAdapter.setText(this.performanceStoricoText, viewModelPerformanceGetPerformanceStorico);
            TextViewBindingAdapter.setText(this.giorniStoricoText, viewModelPerformanceGiorniStorico);
            TextViewBindingAdapter.setText(this.performanceText, viewModelPerformancePerformance);
            TextViewBindingAdapter.setText(this.giorniMandatoText, viewModelPerformanceGiorniMandato);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.figliaContainer.setVisibility(viewModelIsFigliaViewControllerVisible);
            this.figliaRow.setVisibility(viewModelIsFigliaViewControllerVisible);
            this.figliaSummary.setVisibility(viewModelIsFigliaViewControllerVisible);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.portafoglioTitoliContainer.setVisibility(viewModelPortafoglioTitoliViewControllerVisible);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.altriTitoliContainer.setVisibility(Bindings.booleanToVisibility(viewModelAltriTitoliListIsEmptyViewControllerGet));
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.liquiditaContainer.setVisibility(viewModelIsTotaleControvaloreAZeroViewControllerVisible);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            TextViewBindingAdapter.setText(this.totaleControvaloreText, viewModelTotaleControvaloreTitoli);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // chartVisible controls both the detail button and chartContainer2; false hides both.
            this.dettaglioButton.setVisibility(viewModelIsChartVisibleViewControllerGone);
            this.chartContainer2.setVisibility(viewModelIsChartVisibleViewControllerGone);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.totaleLiquiditaText, viewModelTotaleLiquidita);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            this.fondoContainer.setVisibility(viewModelIsShowNoDataBoxViewController);
            this.chartContainer.setVisibility(viewModelIsShowNoDataBoxViewControllerGone);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            TextViewBindingAdapter.setText(this.noDataText, viewModelNoDataMessage);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.errorContainer.setVisibility(viewModelShowErrorBoxViewController);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // The label goes to the included binding rather than to a view; it reaches the screen
            // when executeBindingsOn runs below.
            this.fondoLabelBinding.setTotaleFondoLabel(viewModelTotaleFondoLabel);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // The list is passed on exactly as read, including null when there is no view model.
            Bindings.bindPieData(this.pieChart, viewModelChartData);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            // dataAggiornamento is written into totalText, a view this class inherits rather than
            // declares.
            TextViewBindingAdapter.setText(this.totalText, viewModelDataAggiornamento);
        }
        // Runs the child's pending bindings last, so the child sees the showInfo, title and totale
        // label values set above.
        executeBindingsOn(fondoLabelBinding);
    }

    // click callbacks, dispatched by the listener id given in the constructor
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The field is read once into a local, so the null check and the call use the same
        // instance.
        GestionePatrimonialeViewModel viewModel = this.viewModel;

        // Positions other than 1, 2 and 3 do nothing, and each case does nothing while no view
        // model is set.
        switch(position) {
            case 1: {
        if (viewModel != null) {
            viewModel.goToDettaglioGestionePatrimoniale();
        }
                break;
            }
            case 2: {
        if (viewModel != null) {
            viewModel.toggleAltriTitoliVisibility();
        }
                break;
            }
            case 3: {
        if (viewModel != null) {
            viewModel.getInfo();
        }
                break;
            }
        }
    }
}
