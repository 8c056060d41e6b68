/*
 * Runnable that, when run, passes the owning StepsPagerAdapterApp's activity to
 * Utils.handleActivity.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class ReceiptCopyRunnable implements Runnable {
    public final StepsPagerAdapterApp owner;

    @Override
    public final void run() {
        // The activity field is read at run time, not at construction.
        Utils.handleActivity(owner.activity);
    }

    public ReceiptCopyRunnable(StepsPagerAdapterApp owner) {
        super();
        this.owner = owner;
    }

}
