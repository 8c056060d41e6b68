/*
 * A single shared, stateless click listener that cancels whichever dialog it is attached to,
 * whatever button was pressed.
 */
package app.zalratec.support;

import android.content.DialogInterface;

import it.bps.scrigno.features.zalratec.ZalraTecConfermaFragment;

/**
 * Cancels the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /***
     * Singleton
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int point) {
        int defaultValue = ZalraTecConfermaFragment.DEFAULT_VALUE;
        // cancel() also triggers any cancel listener the dialog has, besides closing it.
        dialog.cancel();
    }
}
