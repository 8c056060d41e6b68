/*
 * Adapts a Runnable to a dialog click listener, running it on every click.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

public final class RunOnClickListener implements DialogInterface.OnClickListener
{
    public final Runnable action;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // which is ignored, so any button or item this is attached to runs the action.
        this.action.run();
    }

    public RunOnClickListener(final Runnable action)
    {
        this.action = action;
    }
}
