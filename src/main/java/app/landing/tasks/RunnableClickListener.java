/*
 * Dialog click listener that runs the wrapped task whichever button was pressed; the dialog and
 * button index are ignored and no activity flag changes.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class RunnableClickListener implements DialogInterface.OnClickListener {
    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Runnable runnable = this.runnable;
        int position = LandingPageActivity.DEFAULT_TAB_POSITION;
        runnable.run();
    }
}
