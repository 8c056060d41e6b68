/*
 * Posted by OtpDialog.getOtpCode, it hides the soft keyboard for the dialog's owner activity and
 * for its stored activity.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class OtpRefreshTask implements Runnable {
    public final OtpDialog dialog;

    public OtpRefreshTask(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Utils.hideKeyboard(this.dialog.getOwnerActivity());
        Utils.hideKeyboard(this.dialog.activity);
    }
}
