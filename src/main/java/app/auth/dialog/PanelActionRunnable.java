/*
 * Runnable that hides the soft keyboard for a StepsPagerAdapterNoApp's activity.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class PanelActionRunnable implements Runnable {
    public final StepsPagerAdapterNoApp owner;

    public PanelActionRunnable(StepsPagerAdapterNoApp adapter) {
        this.owner = adapter;
    }

    @Override
    public void run() {
        Utils.hideKeyboard(owner.activity);
    }
}
