/*
 * Holds the titolo deposito view model and the item's LinearLayout container for the binding that
 * extends it, which supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the Titolo Deposito binding for MVVM Pattern.
 */
public abstract class TitoloDepositoBaseBinding extends ViewDataBinding {
  // variables
  @Bindable public it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel viewModel;

  // views
  @NonNull
  public final android.widget.LinearLayout itemContainer;

  /**
   * The container comes from the subclass's bindings array and is kept final.
   */
  public TitoloDepositoBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout itemContainer) {
    super(bindingComponent, root, localFieldCount);
    this.itemContainer = itemContainer;
  }

  /**
   * Subclasses store and rebind the given view model, which may be null.
   */
  public abstract void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel viewModel);

}
