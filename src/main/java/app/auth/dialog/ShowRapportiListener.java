/*
 * Click handler that opens a RegioneSelectorDialog with the stored list as its "dispositiveList"
 * argument, targeting the given fragment with request code 300.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.rubrica.listeners.RegioneSelectorDialog;
import it.bps.scrigno.helpers.features.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class ShowRapportiListener implements View.OnClickListener {
    public final List dispositives;
    public final BaseDialogFragment target;
    public final FragmentManager fragmentManager;

    public ShowRapportiListener(List dispositives,
                                BaseDialogFragment target,
                                FragmentManager fragmentManager) {
        this.dispositives = dispositives;
        this.target = target;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        // An empty list opens nothing; unlike the services picker, a single item is enough to show
        // the dialog.
        if (!this.dispositives.isEmpty()) {
            RegioneSelectorDialog rD = new RegioneSelectorDialog();
            Bundle b = new Bundle();
            // The list must be an ArrayList of Parcelable items, otherwise the cast or bundling
            // fails.
            b.putParcelableArrayList("dispositiveList", (ArrayList) this.dispositives);
            rD.setArguments(b);
            rD.setTargetFragment(target, 300);
            rD.show(this.fragmentManager, "listRapporti");
        }
    }
}
