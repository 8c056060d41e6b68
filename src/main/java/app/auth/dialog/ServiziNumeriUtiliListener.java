/*
 * Click handler that opens a ServizioSelectorDialog showing the selector's service list, with the
 * given fragment as its target.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.rubrica.listeners.ServizioSelectorDialog;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.SelectorServiziNumeriUtili;

import java.util.ArrayList;

public final class ServiziNumeriUtiliListener implements View.OnClickListener {
    public final SelectorServiziNumeriUtili selector;
    public final BaseDialogFragment target;
    public final FragmentManager fragmentManager;

    public ServiziNumeriUtiliListener(SelectorServiziNumeriUtili selector,
                                      BaseDialogFragment target,
                                      FragmentManager fragmentManager) {
        this.selector = selector;
        this.target = target;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        // the picker is only useful with more than one service
        if (this.selector.servizi.size() > 1) {
            ServizioSelectorDialog rD = new ServizioSelectorDialog();
            Bundle b = new Bundle();
            // The list is bundled under "dispositiveList"; the cast throws ClassCastException if
            // servizi is not an ArrayList, and its elements must be Parcelable.
            b.putParcelableArrayList("dispositiveList",
                    (ArrayList) this.selector.servizi);
            rD.setArguments(b);
            // Request code 300 on the target fragment is how the dialog's result is matched; the
            // "listRapporti" tag is the same one ShowRapportiListener uses.
            rD.setTargetFragment(this.target, 300);
            rD.show(this.fragmentManager, "listRapporti");
        }
    }
}
