package app.core.rubrica.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;
import it.popso.SCRIGNOapp.R;

import java.util.List;

/**
 * Dialog di selezione per il gestore selezionato
 */
public class GestoreTelefonicoDialog extends DialogFragment {
    /**
     * The caller must assign listener. GestoreClickListener delivers nothing while it is null.
     */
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
        // Requires a parcelable list under "dispositiveList". Each operator must be non-null so
        // its name can label the row at the same index.
        gestori = bundle.getParcelableArrayList("dispositiveList");
        final int len = gestori.size();
        String[] dispositive = new String[len];
        for(int i = 0; i < len; i++) {
            dispositive[i] = gestori.get(i).getNomeOperatore();
        }
        l.b.k.g.a builder = new l.b.k.g.a(getActivity());
        AlertController.b params = builder.a;
        params.d = getResources().getString(R.string.ricarica_cell_selettore_gestore_title);
        params.k = true;
        params.n = dispositive;
        params.p = new GestoreClickListener(this);

        return builder.a();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {}

    @Override
    public void onStart() {

        super.onStart();

        // Without a dialog there is no window to resize.
        if (getDialog() == null)
            return;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
