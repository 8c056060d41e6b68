/*
 * A dialog click listener that runs the wrapped action on every click, whatever dialog or button
 * index arrives.
 */
package app.landing.tasks;

import android.content.DialogInterface;

public final class RunnableDialogListener implements DialogInterface.OnClickListener {
    public final Runnable action;
    public RunnableDialogListener(Runnable action) {
        this.action = action;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
            action.run();
    }
}
