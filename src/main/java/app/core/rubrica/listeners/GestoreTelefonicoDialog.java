/*
 * Shows a cancelable list of GestoreTelefonico operator names from its arguments and passes the
 * tapped item to the listener field through GestoreClickListener. onCreateDialog fills the public
 * gestori list, which the click listener indexes by row. The listener must be assigned by whoever
 * shows the dialog; no target fragment is used.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.popso.SCRIGNOapp.R;

import java.util.List;

/**
 * Dialog di selezione per il gestore selezionato
 */
public class GestoreTelefonicoDialog extends DialogFragment {
    public interface GestoreSelectedListener {
        void onGestoreSelected(GestoreTelefonico gestoreSelected);
    }
    public List<GestoreTelefonico> gestori;
    public GestoreSelectedListener listener;

    public GestoreTelefonicoDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires a parcelable list under "dispositiveList"; missing arguments or a missing key
        // make this line or the size call below throw.
        gestori = bundle.getParcelableArrayList("dispositiveList");
        final int len = gestori.size();
        String[] dispositive = new String[len];
        // Labels follow list order, so row i maps to gestori.get(i); an empty list shows no rows.
        for(int i = 0; i < len; i++) {
            dispositive[i] = gestori.get(i).getNomeOperatore();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.ricarica_cell_selettore_gestore_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new GestoreClickListener(this));

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onStart() {

        super.onStart();

        // Skips sizing when there is no dialog, since the window calls below need one.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Wrap-content sizing fits the window to its rows.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
