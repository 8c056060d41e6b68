/*
 * Shows a cancelable list dialog with one row per Regione, labelled by getDescrizione().
 * onCreateDialog takes a Parcelable list from the fragment arguments under "dispositiveList",
 * stores it in the public field, builds the labels in the same order and passes row clicks to a
 * RegioneClickListener that is given this fragment. onStart sets the window to WRAP_CONTENT in
 * both directions. OnRegioneSelectedListener is the callback shape for the chosen region.
 */
package app.core.rubrica.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.features.dratetia.Regione;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class RegioneSelectorDialog extends DialogFragment {

    public List<Regione> regioni;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The key is the same one the other selector dialogs use, but here the value must be a
        // Parcelable ArrayList of Regione.
        regioni = getArguments().getParcelableArrayList("dispositiveList");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String[] listItemsNew = new String[regioni.size()];

        for (int i = 0; i < regioni.size(); i++) {
            // Row i shows regioni.get(i), so a clicked position indexes straight into the field.
            listItemsNew[i] = regioni.get(i).getDescrizione();
        }

        builder.setTitle(getResources().getString(R.string.bollo_auto_testo_select_regioni_selezionare))
                .setCancelable(true)
                .setItems(listItemsNew, new RegioneClickListener(this));

        return builder.create();
    }

    /**
     * Empty override, so no view work is done at this stage; all content comes from the
     * AlertDialog built in onCreateDialog.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        // Width and height go into the window attributes and are then applied again through
        // setLayout, which sizes the window to its list.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dialogWidth;
        params.height = dialogHeight;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    @FunctionalInterface
    public interface OnRegioneSelectedListener {
        void onRegioneListener(Regione regione);
    }
}
