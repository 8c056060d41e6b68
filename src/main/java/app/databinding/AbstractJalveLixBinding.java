/*
 * Declares the view references and the bindable JalveLixViewModel used by the JalveLix screen
 * binding. A subclass supplies the views through the constructor and implements setViewModel. Only
 * fourteen of the twenty-three views passed in are kept as fields, and several are kept under
 * names that differ from their parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.bps.scrigno.features.jalvelix.JalveLixViewModel;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class AbstractJalveLixBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarForeground;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView rapportoTitle;

  @NonNull
  public final FrameLayout nestedScrollViewForeground;

  @NonNull
  public final FrameLayout fondoTypeForeground;

  @NonNull
  public final FrameLayout fondoSelector;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView fondiGrid;

  @NonNull
  public final RecyclerView selectRapportoFondo;

  @NonNull
  public final FrameLayout selectorContainer;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ToolTipLayout tooltipLayout;

  @NonNull
  public final ImageView totaleInfo;

  /**
   * Holds the view model last given to setViewModel; the subclass assigns it.
   */
  @Bindable
  public JalveLixViewModel viewModel;

  /**
   * Views are passed by position, so reordering or inserting a parameter shifts which view lands
   * in which field whenever the types still match. Views that have no field here, such as
   * coordinator, nestedScrollView and selectorArrow, are dropped after the call.
   */
  public AbstractJalveLixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout appBarForeground,
      CoordinatorLayout coordinator, ExpandableLayout expandableLayout,
      FrameLayout frameLayoutJalveLixSubFragmentContainer, FrameLayout frameNested,
      ImageView iconBackMultilinea, LinearLayout garsavexProteggere, FrameLayout labelRapportoFiglia,
      TextView rapportoTitle, LinearLayout layoutContainer, NestedScrollView nestedScrollView,
      FrameLayout nestedScrollViewForeground, FrameLayout nestedScrollViewForegroundFontoType,
      FrameLayout nestedScrollViewFrameRecycler, PieChart pieChart, RecyclerView recyclerViewFondiGrid,
      RecyclerView recyclerViewSelectRapportoFondo, ImageView selectorArrow,
      FrameLayout selectorContainer, CollapsingToolbarLayout toolbarLayout, ToolTipLayout tooltipContainer,
      ImageView totaleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appBarForeground = appBarForeground;
    this.expandableLayout = expandableLayout;
    this.rapportoTitle = rapportoTitle;
    this.nestedScrollViewForeground = nestedScrollViewForeground;
    // fondoTypeForeground holds the view passed as nestedScrollViewForegroundFontoType, and
    // fondoSelector holds the one passed as nestedScrollViewFrameRecycler.
    this.fondoTypeForeground = nestedScrollViewForegroundFontoType;
    this.fondoSelector = nestedScrollViewFrameRecycler;
    this.pieChart = pieChart;
    // fondiGrid and selectRapportoFondo hold the first and second RecyclerView passed in.
    this.fondiGrid = recyclerViewFondiGrid;
    this.selectRapportoFondo = recyclerViewSelectRapportoFondo;
    this.selectorContainer = selectorContainer;
    this.toolbarLayout = toolbarLayout;
    // tooltipLayout holds the view passed as tooltipContainer.
    this.tooltipLayout = tooltipContainer;
    this.totaleInfo = totaleInfo;
  }

  public abstract void setViewModel(@Nullable JalveLixViewModel viewModel);
}
