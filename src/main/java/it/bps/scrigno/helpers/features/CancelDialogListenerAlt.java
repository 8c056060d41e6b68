/*
 * One stateless instance serves every dialog: any click cancels the dialog it came from, with the
 * same effect as a cancel or back dismissal.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class CancelDialogListenerAlt implements DialogInterface.OnClickListener {
    public static final CancelDialogListenerAlt INSTANCE = new CancelDialogListenerAlt();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequestCode = BaseDialogFragment.NO_REQUEST_CODE;
        dialogInterface.cancel();
    }
}
