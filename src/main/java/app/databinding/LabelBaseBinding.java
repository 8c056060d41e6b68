package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the Label binding for MVVM Pattern.
 */
public abstract class LabelBaseBinding extends ViewDataBinding {
  // variables
  @Bindable public it.bps.scrigno.features.ricarichericorrenti.riepilogo.LabelViewModel viewModel;

  /**
   * There is no setViewModel here. The model is set through setVariable with variable id 119.
   */
  public LabelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
