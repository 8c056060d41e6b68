package it.bps.scrigno.helpers.tools;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message dialog kept across configuration changes. Its texts come from the arguments
 * (title_bundle_key, message_bundle_key, left/center/right_button_bundle_key,
 * cancelable_bundle_key); a button without text is not shown, and each button just closes it.
 */
public class CustomAlertDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(args.getString("title_bundle_key"));
        builder.setMessage(args.getString("message_bundle_key"));
        String left = args.getString("left_button_bundle_key");
        String center = args.getString("center_button_bundle_key");
        String right = args.getString("right_button_bundle_key");
        if (left != null) {
            builder.setNegativeButton(left, (dialog, which) -> dismiss());
        }
        if (center != null) {
            builder.setNeutralButton(center, (dialog, which) -> dismiss());
        }
        if (right != null) {
            builder.setPositiveButton(right, (dialog, which) -> dismiss());
        }
        boolean cancelable = args.getBoolean("cancelable_bundle_key", true);
        setCancelable(cancelable);
        return builder.create();
    }
}
