/*
 * Runnable that hides the soft keyboard, first for the dialog's owner activity and then for its
 * stored activity field.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class HideKeyboardRunnable implements Runnable {
    public final SmsOtpActionSheetDialog owner;

    public HideKeyboardRunnable(SmsOtpActionSheetDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        Utils.hideKeyboard(owner.getOwnerActivity());
        // Both calls run in order, even when the two references point to the same activity.
        Utils.hideKeyboard(owner.activity);
    }
}
