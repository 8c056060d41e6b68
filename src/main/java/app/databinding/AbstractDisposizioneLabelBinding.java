/*
 * Declares the data-binding base for a label layout that holds a bindable
 * DisposizioneLabelViewModel; the subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;

public abstract class AbstractDisposizioneLabelBinding extends ViewDataBinding {
  @Bindable
  public DisposizioneLabelViewModel viewModel;

  public AbstractDisposizioneLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses implement this to store and publish the view model, and a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable DisposizioneLabelViewModel viewModel);
}
