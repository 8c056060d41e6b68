/*
 * Dialog button listener that runs a supplied action and then clears the activity's
 * isSubFlowActive flag, whichever button index was pressed.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final LandingPageActivity activity;
    public final Runnable afterConfirm;
    public ConfirmClickListener(LandingPageActivity activity, Runnable afterConfirm) {
        this.activity = activity;
        this.afterConfirm = afterConfirm;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
            afterConfirm.run();
            // Cleared after the action runs, so the action still sees the flag as it was when the
            // button was pressed.
            activity.isSubFlowActive = false;
    }
}
