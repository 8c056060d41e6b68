/*
 * Runnable that, when run, passes the adapter's activity field to Utils.hideKeyboard; the field is
 * read at run time, not at construction.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class DeferredRefreshRunnable implements Runnable {
    public final DispositivePagerAdapter owner;

    public DeferredRefreshRunnable(DispositivePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Utils.hideKeyboard(this.owner.activity);
    }
}
