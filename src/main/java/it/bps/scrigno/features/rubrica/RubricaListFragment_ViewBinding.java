/*
 * Assigns the fragment's six view fields from views found by id in the inflated root, and nulls
 * them again on unbind. Each lookup throws if its id is missing from the layout or the view has
 * the wrong type, so the layout must contain all six. unbind works once: it drops the target, and
 * a second call throws IllegalStateException.
 */
package it.bps.scrigno.features.rubrica;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.popso.SCRIGNOapp.R;

public class RubricaListFragment_ViewBinding implements Unbinder {
  private RubricaListFragment target;

  @UiThread
  public RubricaListFragment_ViewBinding(RubricaListFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message raised when the lookup fails.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_rubrica, "field 'mListView'", ListView.class);
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'mListContainer'", FrameLayout.class);
    target.mNoResultsLabelContainer = Utils.findRequiredView(source, R.id.no_results_label_container, "field 'mNoResultsLabelContainer'");
    target.mMyContactContainer = Utils.findRequiredViewAsType(source, R.id.my_contact_container, "field 'mMyContactContainer'", LinearLayout.class);
    target.mMyAvatar = Utils.findRequiredViewAsType(source, R.id.image_profilo, "field 'mMyAvatar'", ButtonCircleText.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.rubrica_add_button, "field 'addButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubricaListFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind fail instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mListContainer = null;
    target.mNoResultsLabelContainer = null;
    target.mMyContactContainer = null;
    target.mMyAvatar = null;
    target.addButton = null;
  }
}
