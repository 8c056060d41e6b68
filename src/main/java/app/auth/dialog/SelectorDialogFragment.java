/*
 * Dialog fragment that shows a titled, cancelable list built from the labels in its arguments and
 * forwards the tapped label to a selector. The click handler maps the list position to the
 * selector's own index, adding one when the selector's item zero is a hint that cannot be
 * selected, then calls select on it. onStart sizes the dialog window to its content.
 */
package app.auth.dialog;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.helpers.ui.BPSSelectorAdapter;
import it.popso.SCRIGNOapp.R;

public class SelectorDialogFragment extends DialogFragment {

    public SelectorDialogFragment.SelectionListener listener;
    public String[] items;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments() must be non-null here; the labels are read from the KEY_BUNDLELABEL_LIST
        // string array.
        items = args.getStringArray("KEY_BUNDLELABEL_LIST");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        String dispositive_selettorenazione_title = getResources().getString(R.string.dispositive_selettorenazione_title);
        dialogBuilder.setTitle(dispositive_selettorenazione_title);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, the tap only closes the dialog, which the list does on any
                // item click.
                if (listener != null) {
                    String service = items[which];
                    SelectorDialogFragment.SelectionListener selectionListener = listener;
                    // The listener must be a BPSSelectorAdapter.SelectionHandler; any other
                    // implementation makes this cast throw ClassCastException.
                    BPSSelectorAdapter.SelectionHandler adaptMe = (BPSSelectorAdapter.SelectionHandler) selectionListener;
                    int adapterIndex = which;
                    // Example: with a hint at item zero that is not selectable, tapping the first
                    // label (which 0) selects adapter index 1, and which 2 selects index 3.
                    if (adaptMe.selector.mItemZeroIsHint && !adaptMe.selector.mItemZeroIsAvailableForSelecton) {
                        adapterIndex++;
                    }
                    adaptMe.selector.select(adaptMe.selector.mItemsArrayList.get(adapterIndex), adapterIndex);
                }
            }
        });
        return dialogBuilder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null) {
            // getDialog() is null when the fragment is not shown as a dialog, so there is no
            // window to size.
            return;
        }
        // The dialog sizes to its content in both directions.
        int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are read, overwritten and then passed to setLayout, which applies the
        // size to the window.
        WindowManager.LayoutParams attr = getDialog().getWindow().getAttributes();
        attr.width = dialogWidth;
        attr.height = dialogHeight;
        getDialog().getWindow().setLayout(attr.width, attr.height);
    }

    /**
     * Callback interface to be invoked when user select option.
     */
    public interface SelectionListener {
    }
}
