/*
 * Opens the co-holder picker when a selector view is clicked. onClick reads the selector's
 * cointestatari list and packs it into a bundle for a new CointestatarioDialog. It names the given
 * fragment as the dialog's target and shows the dialog through the stored FragmentManager. With an
 * empty list the click does nothing.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.AnagraficaCointestatari;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorAnagrafica;

import app.core.rubrica.listeners.CointestatarioDialog;

import java.util.ArrayList;
import java.util.List;

public final class AnagraficaSelectionListener implements View.OnClickListener {
    public final FragmentManager fragmentManager;
    public final SelectorAnagrafica selector;
    public final BaseDialogFragment targetFragment;

    public AnagraficaSelectionListener(SelectorAnagrafica selectorAnagrafica, BaseDialogFragment fragment, FragmentManager fragmentManager) {
        this.selector = selectorAnagrafica;
        this.targetFragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        // Dynatrace enter/exit bracket; the exit sits in finally, so it runs even if showing the
        // dialog throws.
        Callback.onClick_ENTER(view);
        try {
            if (!selector.cointestatari.isEmpty()) {
                List<AnagraficaCointestatari> list = selector.cointestatari;
                CointestatarioDialog cointestatarioDialog = new CointestatarioDialog();
                Bundle listRapporti = new Bundle();
                // The cast needs the list to be an ArrayList at runtime, or a ClassCastException
                // is thrown.
                listRapporti.putParcelableArrayList("dispositiveList", (ArrayList) list);
                cointestatarioDialog.setArguments(listRapporti);
                cointestatarioDialog.setTargetFragment(targetFragment, 300);
                cointestatarioDialog.show(fragmentManager, "listRapporti");
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
