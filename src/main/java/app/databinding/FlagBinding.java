/*
 * Binds a layout with one LinearLayout container to an ObservableBoolean variable. It collects the
 * root and the container once and accepts the variable under BR.loadingData. It keeps a two-bit
 * dirty state: bit 0 marks a change of the observed boolean and bit 1 marks full invalidation.
 * executeBindings only clears that state and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import it.popso.SCRIGNOapp.BR;

public class FlagBinding extends AbstractFlagBinding {
  @Nullable
  public static final SparseIntArray viewIdsMap;
  static {
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(it.popso.SCRIGNOapp.R.id.container_garsavex_e_proteggere, 1);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public FlagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View viewRoot) {
    this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 2, null, viewIdsMap));
  }

  private FlagBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 1
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's binding tag once it is collected, then registers this binding on the view
    // so it can be found from it.
    this.rootLayout.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L is the full-invalidation bit.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loadingData == variableId) {
      setFlag((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlag(@Nullable ObservableBoolean flag) {}

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        ObservableBoolean flag = (ObservableBoolean) object;
        return onChange(fieldId);
    }
    return false;
  }
  /**
   * Only BR._all sets bit 0 and asks for a rebind; other ids are ignored.
   */
  public final boolean onChange(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
