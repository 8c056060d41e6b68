/*
 * Abstract binding base for a layout with a RecyclerView and page indicator, three LinearLayouts,
 * a ScrignoProgressView and a ConstraintLayout root. The subclass constructor pulls each view out
 * of its mapped bindings array and passes it here. The @Bindable viewModel is assigned through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel;
import it.bps.scrigno.helpers.ui.CirclePageIndicator;
import it.bps.scrigno.widget.ScrignoProgressView;

public abstract class OperazioniVelociBinding extends ViewDataBinding {
    @NonNull
    public final CirclePageIndicator circlePageIndicator;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final ScrignoProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public OperazioniVelociViewModel viewModel;


    /**
     * The third argument goes to ViewDataBinding as the number of observable slots the subclass
     * uses; each view is stored as given.
     */
    public OperazioniVelociBinding(Object component, View rootView, int type, CirclePageIndicator pageIndicator, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, ScrignoProgressView progressView, RecyclerView recyclerView, ConstraintLayout rootlayout) {
        super(component, rootView, type);
        this.circlePageIndicator = pageIndicator;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootlayout;
    }

    /**
     * OperazioniVelociBindingImpl also registers the model as its observable slot 0 here.
     */
    public abstract void setViewModel(@Nullable OperazioniVelociViewModel viewModel);

}
