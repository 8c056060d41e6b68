/*
 * Shows a cancelable list of Nazione descriptions from its arguments and handles taps with an
 * inline listener instead of a separate click class. A tap passes the matching Nazione to the
 * listener field, which must actually be a SelectorNazione because the handler casts it. Null
 * entries get their own row and are passed on as null. The handler does not call dismiss itself.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.ui.SelectorNazione;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class NazioneDialog extends DialogFragment {

    public List<Nazione> nazioni;
    /**
     * Must also be a SelectorNazione; any other NazioneSelectedListener makes a tap throw
     * ClassCastException.
     */
    public NazioneSelectedListener listener;

    public NazioneDialog() {
        super();
    }

    /**
     * Declares no methods; it serves only as the type of the listener field.
     */
    public interface NazioneSelectedListener {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires a parcelable list under "dispositiveList"; missing arguments or a missing key
        // make this line or the size call below throw.
        nazioni = bundle.getParcelableArrayList("dispositiveList");
        final int len = nazioni.size();
        String[] dispositive = new String[len];
        for(int i = 0; i < len; i++) {
            // A null entry is labelled with the bonifico_tutti_cointestatari string, so for [null,
            // X] the first row shows that text and the second shows X's description.
            if(nazioni.get(i) != null) {
                dispositive[i] = nazioni.get(i).getDescrizione();
            }
            else {
                dispositive[i] = getResources().getString(R.string.bonifico_tutti_cointestatari);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.dispositive_selettorenazione_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int index) {
                // With no listener set, the tap reports nothing.
                if(listener != null) {
                    Nazione n = nazioni.get(index);
                    ((SelectorNazione)listener).setNazioneSelected(n);
                }
            }
        });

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
