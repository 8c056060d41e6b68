/*
 * Shows a cancelable list of MotivoBloccoCarta values from its arguments and reports the tapped
 * one to the listener field through MotivoClickListener. onCreateDialog fills the public motivi
 * list, which the click listener indexes by row. The caller must set listener to receive the
 * choice.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class MotivoDialog extends DialogFragment {
    public interface MotivoSelectedListener {
        void onMotivo(MotivoBloccoCarta motivoSelected);
    }
    public List<MotivoBloccoCarta> motivi;
    public MotivoSelectedListener listener;

    public MotivoDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Requires a parcelable list under "dispositiveList"; without arguments or the key, this
        // line or the size call below throws.
        motivi = bundle.getParcelableArrayList("dispositiveList");
        final int len = motivi.size();
        String[] dispositive = new String[len];
        for(int i = 0; i < len; i++) {
            // Each label comes from getCode with the fragment's resources, in list order, so row i
            // matches motivi.get(i).
            dispositive[i] = motivi.get(i).getCode(getResources());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.dispositive_selettoremotivo_title));
        builder.setCancelable(true);
        builder.setItems(dispositive, new MotivoClickListener(this));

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

        // Wrap-content sizing fits the window to its rows.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
