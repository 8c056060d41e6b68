/*
 * Works like the plain causale picker, but for a SelectorCausaleValutaria. When its causali list
 * holds at least one item, a click opens a CausaleValutariaDialog with the list in its arguments
 * and the given fragment as target.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import app.core.rubrica.listeners.CausaleValutariaDialog;
import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorCausaleValutaria;

import java.util.ArrayList;
import java.util.List;

public final class CausaleValutariaListClickListener implements View.OnClickListener {
  public final SelectorCausaleValutaria causaleValutariaSelector;
  public final BaseDialogFragment targetFragment;
  public final FragmentManager fragmentManager;

  public CausaleValutariaListClickListener(
      SelectorCausaleValutaria causaleValutariaSelector,
      BaseDialogFragment targetFragment,
      FragmentManager fragmentManager) {
    this.causaleValutariaSelector = causaleValutariaSelector;
    this.targetFragment = targetFragment;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // An empty list opens nothing, so repeated taps on an empty selector have no visible effect.
      if (!causaleValutariaSelector.causali.isEmpty()) {
        List<Causale> causali = causaleValutariaSelector.causali;
        CausaleValutariaDialog causaleDialog = new CausaleValutariaDialog();
        Bundle bundle = new Bundle();
        // The list is stored under the same "dispositiveList" key the dialog reads, and it must be
        // an ArrayList of Parcelable entries or the cast fails.
        bundle.putParcelableArrayList("dispositiveList", (ArrayList) causali);
        causaleDialog.setArguments(bundle);
        // Request code 300 and the "listRapporti" tag match the non-valutaria listener, so both
        // dialogs report back and are tagged the same way.
        causaleDialog.setTargetFragment(targetFragment, 300);
        causaleDialog.show(fragmentManager, "listRapporti");
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
