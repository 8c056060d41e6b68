/*
 * Base binding for a screen that exposes one ImageView and holds four bindable values: the view
 * model, two strings and a nullable Boolean. Abstract setters are declared for the two strings and
 * the Boolean; the view model has no typed setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;

public abstract class GestionePatrimonialeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    public GestionePatrimonialeViewModel mViewModel;

    @Bindable
    public String mTotaleFondoLabel;

    @Bindable
    public String mSubtitle;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    public Boolean mVisible;

    public GestionePatrimonialeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ToolTipLayout tooltipLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTotaleFondoLabel(@Nullable String totaleFondoLabel);

    public abstract void setFondoTitle(@Nullable String subtitle);

    public abstract void setShowInfo(@Nullable Boolean visible);
}
