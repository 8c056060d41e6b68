/*
 * Shows a cancelable list dialog with one row per BaseRecapiti, labelled by its alias.
 * onCreateDialog reads the list from the fragment arguments under "dispositiveList", fills the
 * public field, builds the labels in list order and passes row clicks to a NumeroClickListener
 * that is given this fragment. onStart then sizes the window to wrap its content.
 * OnNumeroSelectedListener is the callback shape for handing on the chosen entry.
 */
package app.core.rubrica.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.popso.SCRIGNOapp.R;

import java.util.List;

public class NumeroSelectorDialog extends DialogFragment {

    public List<BaseRecapiti> recapiti;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read as a Serializable and cast to a list, so the caller must put a serializable List of
        // BaseRecapiti under this exact key.
        recapiti = (List<BaseRecapiti>) getArguments().getSerializable("dispositiveList");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Label i is the alias of entry i, so row position i in the dialog matches
        // recapiti.get(i); an empty list gives a dialog with a title and no rows.
        String[] listItemsNew = new String[recapiti.size()];

        for (int i = 0; i < recapiti.size(); i++) {
            listItemsNew[i] = recapiti.get(i).getAlias();
        }

        builder.setTitle(getResources().getString(R.string.selector_numeri_identitel_title))
                .setCancelable(true)
                .setItems(listItemsNew, new NumeroClickListener(this));

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, and
        // then there is no window to size.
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
    public interface OnNumeroSelectedListener {

        void onNumeroSelected(BaseRecapiti recapito);

    }
}
