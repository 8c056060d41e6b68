/*
 * Runs the action given at construction on any click, regardless of dialog or button.
 * BaseActivity.showLogoutAlertPopup uses it for the OK button.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class RunnableOkListener implements DialogInterface.OnClickListener {
    public final Runnable action;

    public RunnableOkListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noRequestCode = BaseActivity.NO_REQUEST_CODE;
        this.action.run();
    }
}
