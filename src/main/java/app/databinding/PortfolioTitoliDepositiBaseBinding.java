/*
 * Holds the portfolio titoli depositi view model and the titoli RecyclerView for the binding that
 * extends it, which supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the Portfolio'S Titoli Depositi binding for MVVM Pattern.
 */
public abstract class PortfolioTitoliDepositiBaseBinding extends ViewDataBinding {
  // variables
  @Bindable public it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel viewModel;

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewTitoli;

  /**
   * The RecyclerView comes from the subclass's bindings array and is kept final.
   */
  public PortfolioTitoliDepositiBaseBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewTitoli) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerViewTitoli = recyclerViewTitoli;
  }

  /**
   * Subclasses register, store and rebind the given view model, which may be null.
   */
  public abstract void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel viewModel);

}
