/*
 * Click handler that opens a NazioneDialog for the selector's nazioni list, but only when the list
 * is not empty. The list goes into the arguments under key dispositiveList, the selector becomes
 * the dialog's listener, and the dialog is shown with tag listRapporti.
 */
package app.auth.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.ui.SelectorNazione;

import java.util.ArrayList;

import app.core.rubrica.listeners.NazioneDialog;

public final class NazioneListClickListener implements View.OnClickListener {
    public final SelectorNazione selector;
    public final FragmentManager fragmentManager;

    public NazioneListClickListener(SelectorNazione selector, FragmentManager fragmentManager) {
        this.selector = selector;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            if (!selector.nazioni.isEmpty()) {
                ArrayList<Nazione> nazioni = selector.nazioni;
                NazioneDialog dialog = new NazioneDialog();
                Bundle arguments = new Bundle();
                // putParcelableArrayList takes the Nazione elements as Parcelable items.
                arguments.putParcelableArrayList("dispositiveList", nazioni);
                dialog.setArguments(arguments);
                // The listener is set on this dialog instance, not in the Bundle.
                dialog.listener = selector;
                dialog.show(fragmentManager, "listRapporti");
            }

        } finally {
            Callback.onClick_EXIT();
        }

    }
}
