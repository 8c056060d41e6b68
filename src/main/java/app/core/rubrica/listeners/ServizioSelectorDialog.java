/*
 * Shows a cancelable list dialog with one row per ServizioNumeriUtili, labelled by getCode()
 * rather than by a description. onCreateDialog reads a Parcelable list from the arguments under
 * "dispositiveList" into the public field, builds the labels index for index and hands row clicks
 * to a ServizioClickListener that is given this fragment. onStart makes the window wrap its
 * content. OnServizioSelectedListener is the callback shape for the chosen service.
 */
package app.core.rubrica.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.entities.enumeration.ServizioNumeriUtili;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class ServizioSelectorDialog extends DialogFragment {

    public List<ServizioNumeriUtili> servizi;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold a Parcelable ArrayList under this key; the dialog reads nothing
        // else from them.
        servizi = getArguments().getParcelableArrayList("dispositiveList");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        String[] listItemsNew = new String[servizi.size()];

        for (int i = 0; i < servizi.size(); i++) {
            // The label is the code, so two entries with the same code show as identical rows that
            // can only be told apart by position.
            listItemsNew[i] = servizi.get(i).getCode();
        }

        builder.setTitle(getResources().getString(R.string.dispositive_selettoreservizio_title))
            .setCancelable(true)
            .setItems(listItemsNew, new ServizioClickListener(this));

        return builder.create();
    }

    /**
     * Empty override; the dialog view comes entirely from the builder.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // A null dialog means there is no window to resize, so the method stops after the
        // superclass call.
        if (getDialog() == null)
            return;

        int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dialogWidth;
        params.height = dialogHeight;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }

    @FunctionalInterface
    public interface OnServizioSelectedListener {
        void onServizioSelected(ServizioNumeriUtili servizioNumeriUtili);
    }
}
