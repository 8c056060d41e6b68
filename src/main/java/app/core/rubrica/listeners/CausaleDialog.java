/*
 * Shows a cancelable list dialog of Causali descriptions read from its arguments and hands the
 * tapped item back through CausaleClickListener. onCreateDialog fills the public causali list,
 * which the click listener later reads by row index. The target fragment must implement
 * CausaleSelectedListener, because the click listener casts it without a check.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.bonifico.Causali;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class CausaleDialog extends DialogFragment {
    public List<Causali> causali;

    public CausaleDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments must carry a parcelable list under "dispositiveList"; without arguments or
        // that key, this line or the size call below throws.
        causali = bundle.getParcelableArrayList("dispositiveList");
        final int len = causali.size();
        String[] dispositive = new String[len];
        // Row labels follow list order, so row indices match causali indices; an empty list gives
        // a dialog with only a title.
        for(int i = 0; i < len; i++) {
            dispositive[i] = causali.get(i).getDescrizione();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.dispositive_selettorecausale_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new CausaleClickListener(this));

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onStart() {

        super.onStart();

        // Returns early when no dialog exists, since the window calls below need one.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Wrap-content sizing shrinks the window to its title and rows.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callback the target fragment must implement to receive the chosen Causali.
     */
    public interface CausaleSelectedListener {
        void onCausaleSelected(Causali causale);
    }
}
