/*
 * Abstract base for the movements list binding. It keeps the movimentiList RecyclerView supplied
 * by a subclass and a bindable MovimentiDepositoTitoliViewModel, whose setter subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MovimentiDepositoTitoliBinding extends ViewDataBinding {



    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView movimentiList;
    // variables
    @Bindable
    public it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliViewModel mMovimentiViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observed fields a
     * subclass may register.
     */
    public MovimentiDepositoTitoliBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView movimentiList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.movimentiList = movimentiList;
    }

    public abstract void setMovimentiViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliViewModel MovimentiViewModel);
}
