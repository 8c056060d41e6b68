/*
 * Opens a CausaleDialog that lists the causali held by a SelectorCausale. It passes them as
 * fragment arguments and links the dialog to a target fragment, so a choice can be reported back.
 * When the list is empty no dialog opens.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import app.core.rubrica.listeners.CausaleDialog;
import it.bps.scrigno.entities.bonifico.Causali;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorCausale;

import java.util.ArrayList;
import java.util.List;

public final class CausaleListClickListener implements View.OnClickListener {
  public final SelectorCausale selector;
  public final BaseDialogFragment targetFragment;
  public final FragmentManager fragmentManager;

  public CausaleListClickListener(
      SelectorCausale selector, BaseDialogFragment targetFragment, FragmentManager fragmentManager) {
    this.selector = selector;
    this.targetFragment = targetFragment;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // An empty list makes the click a no-op apart from the tracking calls.
      if (!selector.causali.isEmpty()) {
        List<Causali> causali = selector.causali;
        CausaleDialog causaleDialog = new CausaleDialog();
        Bundle bundle = new Bundle();
        // The cast requires selector.causali to be an ArrayList of Parcelable items at runtime, or
        // a ClassCastException is thrown here.
        bundle.putParcelableArrayList("dispositiveList", (ArrayList) causali);
        causaleDialog.setArguments(bundle);
        // The dialog can reach targetFragment through getTargetFragment, with request code 300
        // attached.
        causaleDialog.setTargetFragment(targetFragment, 300);
        causaleDialog.show(fragmentManager, "listRapporti");
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
