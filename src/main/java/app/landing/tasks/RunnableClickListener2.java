package app.landing.tasks;

import android.content.DialogInterface;

public final class RunnableClickListener2 implements DialogInterface.OnClickListener {
    public final Runnable action;
    public RunnableClickListener2(Runnable action) {
        this.action = action;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
            // Runs the action whichever button was pressed; dialog and which are ignored.
            action.run();
    }
}
