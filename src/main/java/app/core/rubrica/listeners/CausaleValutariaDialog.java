/*
 * Shows a cancelable list dialog of Causale descriptions taken from its arguments and reports the
 * tapped item through CausaleValutariaClickListener. onCreateDialog fills the public causali list,
 * and the click listener later indexes it by row. The target fragment must implement
 * CausaleValutariaSelectedListener, because the listener casts it unchecked.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.bonifico.Causale;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class CausaleValutariaDialog extends DialogFragment {
    public List<Causale> causali;

    public CausaleValutariaDialog() {
        super();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires a parcelable list under "dispositiveList"; missing arguments or a missing key
        // make this line or the size call below throw.
        causali = bundle.getParcelableArrayList("dispositiveList");
        final int len = causali.size();
        String[] dispositive = new String[len];
        // One label per entry in list order, keeping row and list indices aligned; an empty list
        // shows a dialog with no rows.
        for(int i = 0; i < len; i++) {
            dispositive[i] = causali.get(i).getDescrizione();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.dispositive_selettorecausale_valutaria_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new CausaleValutariaClickListener(this));

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onStart() {

        super.onStart();

        // Skips sizing when no dialog exists, because the window calls below need one.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Wrap-content sizing makes the window only as large as its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callback the target fragment implements to receive the chosen Causale.
     */
    public interface CausaleValutariaSelectedListener {
        void onCausaleValutariaSelected(Causale causale);
    }
}
