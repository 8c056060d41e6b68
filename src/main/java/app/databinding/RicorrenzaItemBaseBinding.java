/*
 * Abstract data-binding base for a list row. It keeps the date, amount and label TextViews
 * supplied by the concrete binding, a bindable RicorrenzaItemViewModel field, and an abstract
 * setItem that concrete bindings implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RicorrenzaItemBaseBinding extends ViewDataBinding {

    @Bindable
    public it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel mItem;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView labelView;

    /**
     * The concrete binding chooses which mapped views fill these three parameters; the base only
     * stores them.
     */
    public RicorrenzaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView dateView
            , TextView amountView
            , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.dateView = dateView;
        this.amountView = amountView;
        this.labelView = labelView;
    }

    public abstract void setItem(@Nullable it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel Item);
}
