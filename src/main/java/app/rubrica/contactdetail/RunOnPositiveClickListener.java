/*
 * Adapts a Runnable to a dialog click listener, running the action whenever onClick fires.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

public final class RunOnPositiveClickListener implements DialogInterface.OnClickListener
{
    public final Runnable action;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // which is not checked, so the action runs for any button this is attached to.
        this.action.run();
    }

    public RunOnPositiveClickListener(final Runnable action)
    {
        this.action = action;
    }
}
