/*
 * Declares the base binding for the GestionePatrimoniale fragment. It keeps final references to
 * the header, the expandable section, the pie chart, the chart container, the tooltip layout, the
 * total text and three recycler views. It also holds the bindable view model, which a concrete
 * subclass assigns and uses to fill those views.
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

public abstract class FragmentGestionePatrimonialeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Collapsible section view from the ExpandableLayout library.
     */
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Pie chart view from the MPAndroidChart library.
     */
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RecyclerView legendRecycler;
    @NonNull
    public final RecyclerView detailRecycler;
    @NonNull
    public final RecyclerView transactionRecycler;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final BPSTextView totalText;
    @NonNull
    public final FrameLayout chartContainer;
    @NonNull
    public final ToolTipLayout toolTipLayout;
    /**
     * Bindable view model. Only the abstract setViewModel below is declared to assign it.
     */
    @Bindable
    public GestionePatrimonialeViewModel viewModel;

    /**
     * localFieldCount is passed to the base class, which uses it to track that many observed
     * objects. The view arguments that have a matching field are kept in those final fields.
     */
    public FragmentGestionePatrimonialeBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
                                        ExpandableLayout expandableLayout, TextView titleText, PieChart pieChart,
                                        RecyclerView legendRecycler, RecyclerView detailRecycler,
                                        RecyclerView transactionRecycler, BPSTextView defaultFilterText,
                                        LinearLayout headerLayout, BPSTextView totalText, FrameLayout chartContainer,
                                        ToolTipLayout toolTipLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.expandableLayout = expandableLayout;
        this.titleText = titleText;
        this.pieChart = pieChart;
        this.legendRecycler = legendRecycler;
        this.detailRecycler = detailRecycler;
        this.transactionRecycler = transactionRecycler;
        this.headerLayout = headerLayout;
        this.totalText = totalText;
        this.chartContainer = chartContainer;
        this.toolTipLayout = toolTipLayout;
    }

    /**
     * Left to the subclass, which decides how a new view model is stored and how the views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable GestionePatrimonialeViewModel viewModel);
}
