/*
 * Button listener that runs its stored action on click, ignoring the dialog and the button.
 * BaseActivity.showLogoutAlertPopup attaches it to the cancel button.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class RunnableCancelListener implements DialogInterface.OnClickListener {
    public final Runnable action;

    public RunnableCancelListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequestCode = BaseActivity.NO_REQUEST_CODE;
        this.action.run();
    }
}
