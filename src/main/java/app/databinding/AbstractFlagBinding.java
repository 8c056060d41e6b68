/*
 * Base for a binding driven by one ObservableBoolean; it keeps no views of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFlagBinding extends ViewDataBinding {
  public AbstractFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerJalveLix) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Subclasses implement this, and a null argument is allowed.
   */
  public abstract void setFlag(@Nullable ObservableBoolean observableBoolean);
}
