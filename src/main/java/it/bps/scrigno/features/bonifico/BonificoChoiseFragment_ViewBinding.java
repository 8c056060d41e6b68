/*
 * Finds the four views that BonificoChoiseFragment marks with @BindView inside the inflated layout
 * and assigns them to its public fields. unbind later clears them. Each lookup fails at once if
 * the id is missing or the view has another type.
 */
package it.bps.scrigno.features.bonifico;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class BonificoChoiseFragment_ViewBinding implements Unbinder {
  private BonificoChoiseFragment target;

  @UiThread
  public BonificoChoiseFragment_ViewBinding(BonificoChoiseFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or is not a
    // LinearLayout.
    target.bonificoChoiseRootContainer = Utils.findRequiredViewAsType(source, R.id.bonifico_choise_root_container, "field 'bonificoChoiseRootContainer'", LinearLayout.class);
    target.bonificoChoiseDateInstant = Utils.findRequiredViewAsType(source, R.id.bonifico_choise_date_instant, "field 'bonificoChoiseDateInstant'", TextView.class);
    target.bonificoContainerInstant = Utils.findRequiredViewAsType(source, R.id.bonifico_container_instant, "field 'bonificoContainerInstant'", FrameLayout.class);
    target.bonificoContainerOrdinario = Utils.findRequiredViewAsType(source, R.id.bonifico_container_ordinario, "field 'bonificoContainerOrdinario'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonificoChoiseFragment target = this.target;
    // Clearing target makes unbind single-use: a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bonificoChoiseRootContainer = null;
    target.bonificoChoiseDateInstant = null;
    target.bonificoContainerInstant = null;
    target.bonificoContainerOrdinario = null;
  }
}
