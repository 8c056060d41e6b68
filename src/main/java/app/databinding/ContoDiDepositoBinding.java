/*
 * Abstract data-binding base that holds the bindable view model and final references to two
 * expandable sections, an arrow image and five recycler views. A subclass's constructor hands in
 * all of these views. The subclass also implements setViewModel, the only path declared here by
 * which the view model reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ContoDiDepositoBinding extends ViewDataBinding {

    @Bindable
    public ContoDiDepositoViewModel viewModel;

    @NonNull
    public final ExpandableLayout expandableFirst;
    @NonNull
    public final ExpandableLayout expandableSecond;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final RecyclerView recyclerThird;
    @NonNull
    public final RecyclerView recyclerFourth;
    @NonNull
    public final RecyclerView recyclerFifth;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The views are stored exactly as passed, so the caller must supply them in parameter order.
     */
    public ContoDiDepositoBinding(Object bindingComponent, View root, int localFieldCount, ExpandableLayout expandableFirst, ExpandableLayout expandableSecond, ImageView arrowIcon, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
                                     RecyclerView recyclerThird, RecyclerView recyclerFourth, RecyclerView recyclerFifth) {
        super(bindingComponent, root, localFieldCount);
        this.expandableFirst = expandableFirst;
        this.expandableSecond = expandableSecond;
        this.arrowIcon = arrowIcon;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFourth = recyclerFourth;
        this.recyclerFifth = recyclerFifth;
    }

    public abstract void setViewModel(@Nullable ContoDiDepositoViewModel viewModel);
}
