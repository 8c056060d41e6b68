/*
 * Runnable that hides the soft keyboard for the dialog's owner activity, and again for the
 * activity the dialog stores in its field.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class DialogRefreshTask implements Runnable {
    public final OtpActionSheetDialog dialog;

    public DialogRefreshTask(OtpActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Utils.hideKeyboard(this.dialog.getOwnerActivity());
        Utils.hideKeyboard(this.dialog.activity);
    }
}
