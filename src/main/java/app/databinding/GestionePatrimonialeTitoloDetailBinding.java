/*
 * Declares the abstract binding for a layout with one RecyclerView and a bindable
 * GestionePatrimonialeTitoloDetailViewModel; TitoloDetailBinding supplies the concrete rebind
 * logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GestionePatrimonialeTitoloDetailBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailViewModel viewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public GestionePatrimonialeTitoloDetailBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }



    /**
     * TitoloDetailBinding's version registers the view model for change events, stores it and
     * requests a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailViewModel viewModel);
}
