/*
 * Shared stateless button listener that cancels the dialog whichever button was pressed, so the
 * dialog's cancel listener runs if one is set.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequestCode = BaseDialogFragment.NO_REQUEST_CODE;
        dialogInterface.cancel();
    }
}
