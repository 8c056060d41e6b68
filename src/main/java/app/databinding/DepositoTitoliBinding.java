/*
 * Base binding for a screen with an action button, a pie chart and three RecyclerViews, plus the
 * bound view model. The concrete binding implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;

public abstract class DepositoTitoliBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final RecyclerView positionsList;

    @NonNull
    public final RecyclerView ordersList;

    @NonNull
    public final RecyclerView historyList;

    @Bindable
    public DepositoTitoliViewModel mViewModel;

    /**
     * Each view is stored exactly as received. positionsList, ordersList and historyList share one
     * type, so swapping those arguments still compiles but puts the views into the wrong fields.
     */
    public DepositoTitoliBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, PieChart pieChart, RecyclerView positionsList, RecyclerView ordersList, RecyclerView historyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.pieChart = pieChart;
        this.positionsList = positionsList;
        this.ordersList = ordersList;
        this.historyList = historyList;
    }

    public abstract void setViewModel(@Nullable DepositoTitoliViewModel viewModel);
}
