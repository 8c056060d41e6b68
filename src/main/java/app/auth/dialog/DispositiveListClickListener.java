/*
 * Click handler that opens a NumeroSelectorDialog for the given list. The list goes into the
 * dialog's arguments under key dispositiveList, the target fragment is set with request code 300,
 * and the dialog is shown with tag listRapporti. An empty list opens nothing.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseDialogFragment;

import java.io.Serializable;
import java.util.List;

import app.core.rubrica.listeners.NumeroSelectorDialog;

public final class DispositiveListClickListener implements View.OnClickListener {
    public final List dispositiveList;
    public final BaseDialogFragment targetFragment;
    public final FragmentManager fragmentManager;

    public DispositiveListClickListener(List dispositiveList, BaseDialogFragment targetFragment, FragmentManager fragmentManager) {
        this.dispositiveList = dispositiveList;
        this.targetFragment = targetFragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            if (!dispositiveList.isEmpty()) {
                NumeroSelectorDialog dialog = new NumeroSelectorDialog();
                Bundle arguments = new Bundle();
                // The cast needs the runtime list to be Serializable, as ArrayList is; any other
                // list type throws ClassCastException here.
                arguments.putSerializable("dispositiveList", (Serializable) dispositiveList);
                dialog.setArguments(arguments);
                // The target fragment and code 300 are stored on the dialog instance, not in the
                // Bundle.
                dialog.setTargetFragment(targetFragment, 300);
                dialog.show(fragmentManager, "listRapporti");
            }

        } finally {
            Callback.onClick_EXIT();
        }

    }
}
