/*
 * Abstract base for the RicorrenzaDetail binding. It keeps four views supplied by a subclass
 * (ricorrenzaTitle, ricorrenzaLayout, importoText and frequenzaText) and a bindable
 * RicorrenzaDetailViewModel, whose setter the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RicorrenzaDetailBinding extends ViewDataBinding {



    // views
    @NonNull
    public final android.widget.TextView ricorrenzaTitle;
    @NonNull
    public final android.widget.LinearLayout ricorrenzaLayout;
    @NonNull
    public final android.widget.TextView importoText;
    @NonNull
    public final android.widget.TextView frequenzaText;
    // variables
    @Bindable
    public it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel mViewModel;

    /**
     * The views are stored exactly as passed. ViewDataBinding receives only the component, the
     * root and the count of observed fields.
     */
    public RicorrenzaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView ricorrenzaTitle
        , android.widget.LinearLayout ricorrenzaLayout
        , android.widget.TextView importoText
        , android.widget.TextView frequenzaText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ricorrenzaTitle = ricorrenzaTitle;
        this.ricorrenzaLayout = ricorrenzaLayout;
        this.importoText = importoText;
        this.frequenzaText = frequenzaText;
    }

    public abstract void setViewModel(@Nullable it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel ViewModel);
}
