/*
 * A Runnable that closes every progress dialog an activity has counted as open.
 */
package app.rubrica.contactdetail;

import it.bps.scrigno.helpers.features.BaseActivity;

public final class HideAllProgressDialogsRunnable implements Runnable {
    public final BaseActivity activity;

    public HideAllProgressDialogsRunnable(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ends only if each hideProgressDialog() call lowers the counter; a counter of 3 takes
        // three calls to reach zero.
        while (activity.getProgressCounter() > 0) {
            activity.hideProgressDialog();
        }
    }
}
