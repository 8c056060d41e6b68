/*
 * Runnable that hides the soft keyboard twice through Utils.hideKeyboard, first for the dialog's
 * owner activity and then for its activity field.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class ActivityRefreshRunnable implements Runnable {
    public final HardwareOtpDialog wizard;

    public ActivityRefreshRunnable(HardwareOtpDialog wizard) {
        this.wizard = wizard;
    }

    @Override
    public final void run() {
        Utils.hideKeyboard(this.wizard.getOwnerActivity());
        Utils.hideKeyboard(this.wizard.activity);
    }
}
