/*
 * Shows a cancelable list dialog of Describable items and passes the chosen item to an optional
 * callback. Items and title travel in the fragment arguments set by newInstance and are read back
 * in onCreateDialog. The describe() strings fill the list in the same order, so a tapped row's
 * index maps directly to its item. A selection invokes the callback, if set, and always dismisses.
 */
package it.bps.scrigno.helpers.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.auth.dialog.Describable;

public class SelectableItemsListDialog<T extends Describable> extends DialogFragment {

    private static final String DIALOG_TITLE = "DIALOG_TITLE";
    private ArrayList<? extends Describable> mItemList;
    private Callback<T> callback;

    public static <T extends Describable> SelectableItemsListDialog<T> newInstance(List<T> mItemsList, String strDialogTitle) {
        SelectableItemsListDialog<T> fragment = new SelectableItemsListDialog<>();
        Bundle args = new Bundle();
        // The list is cast raw to ArrayList and stored as parcelable, so callers must pass an
        // ArrayList whose items are Parcelable, or the cast or the bundle write fails.
        args.putParcelableArrayList("dispositiveList", (ArrayList) mItemsList);
        args.putString(DIALOG_TITLE, strDialogTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        // Reading the items back from the arguments, not from a field, lets the list survive
        // fragment recreation.
        mItemList = getArguments().getParcelableArrayList("dispositiveList");
        String[] dispositiveDescrsArray = getItemDescriptionArray();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = this.getArguments().getString(DIALOG_TITLE);
        // A missing title becomes an empty string.
        if (title == null) {
            title = "";
        }

        builder.setTitle(title);
        builder.setCancelable(true);

        //OnClickListener with lambda expression
        builder.setItems(dispositiveDescrsArray, (DialogInterface dialog, int which) -> {
            // The unchecked cast relies on the items in the arguments being T, as newInstance
            // stores them.
            T selectedItem = (T) mItemList.get(which);
            sendBackResult(selectedItem);
        });

        return builder.create();
    }

    private String[] getItemDescriptionArray() {
        String[] dp = new String[mItemList.size()];
        for (int i = 0; i < dp.length; i++) {
            dp[i] = mItemList.get(i).describe();
        }
        return dp;
    }

    /**
     * The callback is held only in this field, not in the arguments, so a recreated fragment has
     * none until setCallback is called again; a selection then just dismisses.
     */
    public void sendBackResult(T chosenItem) {
        if (callback != null) {
            callback.onItemSelected(chosenItem);
        }
        dismiss();
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @FunctionalInterface
    public interface Callback<T> {
        void onItemSelected(T selectedObj);
    }
}
