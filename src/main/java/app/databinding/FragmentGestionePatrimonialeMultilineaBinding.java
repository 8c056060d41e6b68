/*
 * Abstract data-binding base for a multiline layout. It holds final references to twelve views and
 * a bindable GestionePatrimonialeViewModel, which a concrete subclass receives through
 * setGestioneViewModel. The constructor first hands the binding component, root and local field
 * count to ViewDataBinding. It then stores each view argument in its field, so the views are fixed
 * for the binding's lifetime while the view model can change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentGestionePatrimonialeMultilineaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final BPSTextView riepilogoItemLabel;
    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final RecyclerView fondiGridRecycler;
    @NonNull
    public final RecyclerView titoliRecycler;
    @NonNull
    public final LinearLayout riepilogoItemLayout;
    @NonNull
    public final FrameLayout tooltipFrame;
    @NonNull
    public final ToolTipLayout tooltipContainer;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RecyclerView altriTitoliRecycler;
    @NonNull
    public final RecyclerView riepilogoRecycler;
    /**
     * Not assigned anywhere in this class, so it is null until something sets it.
     */
    @Bindable
    public GestionePatrimonialeViewModel gestioneViewModel;

    // itemLabel and absoluteEmptyPlaceHolder are accepted but not kept
    public FragmentGestionePatrimonialeMultilineaBinding(Object bindingComponent,
        final View root, final int localFieldCount, final ImageView expandIcon,
        final ExpandableLayout expandableLayout, final TextView headerLabel,
        final PieChart pieChart, final RecyclerView recyclerViewFondiGrid,
        final RecyclerView recyclerViewTitoli, final RecyclerView recyclerViewAltriTitoli,
        final RecyclerView recyclerViewRiepilogo, final BPSTextView itemLabel,
        final LinearLayout riepilogoItemLayout, final BPSTextView riepilogoItemLabel,
        final FrameLayout tooltipContainerNavHost,
        final View absoluteEmptyPlaceHolder,
        final ToolTipLayout toolPopup) {
    // Parameter order differs from field order, so the assignments pair by name. For example,
    // recyclerViewFondiGrid is stored in fondiGridRecycler and recyclerViewAltriTitoli in
    // altriTitoliRecycler.
    super(bindingComponent, root, localFieldCount);
    this.expandIcon = expandIcon;
    this.expandableLayout = expandableLayout;
    this.headerLabel = headerLabel;
    this.fondiGridRecycler = recyclerViewFondiGrid;
    this.titoliRecycler = recyclerViewTitoli;
    this.riepilogoItemLabel = riepilogoItemLabel;
    this.riepilogoItemLayout = riepilogoItemLayout;
    // The tooltip names cross over: tooltipContainerNavHost (a FrameLayout) is stored as
    // tooltipFrame, and toolPopup (a ToolTipLayout) is stored as tooltipContainer.
    this.tooltipFrame = tooltipContainerNavHost;
    this.tooltipContainer = toolPopup;
    this.pieChart = pieChart;
    this.altriTitoliRecycler = recyclerViewAltriTitoli;
    this.riepilogoRecycler = recyclerViewRiepilogo;
    }

    /**
     * Abstract setter taking a nullable model; what it does with it depends on the concrete
     * subclass.
     */
    public abstract void setGestioneViewModel(
            @Nullable GestionePatrimonialeViewModel viewModel);

}
