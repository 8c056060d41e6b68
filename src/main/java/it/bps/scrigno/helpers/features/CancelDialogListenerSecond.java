/*
 * Singleton listener that ignores the button index and cancels the clicked dialog, which triggers
 * that dialog's OnCancelListener when one is registered.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class CancelDialogListenerSecond implements DialogInterface.OnClickListener {
    public static final CancelDialogListenerSecond INSTANCE = new CancelDialogListenerSecond();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int noRequestCode = BaseDialogFragment.NO_REQUEST_CODE;
        dialogInterface.cancel();
    }
}
