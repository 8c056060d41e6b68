/*
 * Shows a cancelable list dialog of AnagraficaCointestatari read from its arguments and reports
 * the tapped entry through CointestatarioClickListener. onCreateDialog fills the public
 * cointestatari list that the click listener indexes by row. The target fragment must implement
 * CointestatarioSelectedListener, since the listener casts it unchecked. A null entry in the list
 * gets its own row.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.AnagraficaCointestatari;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class CointestatarioDialog extends DialogFragment {
    public List<AnagraficaCointestatari> cointestatari;

    public CointestatarioDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires a parcelable list under "dispositiveList"; without arguments or the key, this
        // line or the size call below throws.
        cointestatari = bundle.getParcelableArrayList("dispositiveList");
        final int len = cointestatari.size();
        String[] dispositive = new String[len];
        for(int i = 0; i < len; i++) {
            // A null entry is labelled with the bonifico_tutti_cointestatari string instead of a
            // name, so a list of [null, A, B] shows that text first, then the names of A and B.
            if(cointestatari.get(i) != null) {
                dispositive[i] = cointestatari.get(i).getAnagrafica();
            }
            else {
                dispositive[i] = getResources().getString(R.string.bonifico_tutti_cointestatari);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.dispositive_selettorecointestatario_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new CointestatarioClickListener(this));

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onStart() {

        super.onStart();

        // Returns early when there is no dialog, since the window calls below need one.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Wrap-content sizing fits the window to its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callback the target fragment must implement; it can receive null when the row for a null
     * entry is tapped.
     */
    public interface CointestatarioSelectedListener {
        void onAnagraficaSelected(AnagraficaCointestatari cointestatario);
    }
}
