/*
 * Stateless shared listener: clicking any button it is attached to cancels that dialog, so cancel
 * callbacks fire as for a back-press dismissal.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class CancelDialogListenerThird implements DialogInterface.OnClickListener {
    public static final CancelDialogListenerThird INSTANCE = new CancelDialogListenerThird();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequestCode = BaseDialogFragment.NO_REQUEST_CODE;
        dialogInterface.cancel();
    }
}
