/*
 * Clears the landing activity's isDiscardDialogShown flag whenever the attached dialog is
 * dismissed, whatever button or gesture closed it.
 */
package app.landing.tasks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;

public class LandingDismissListener implements DialogInterface.OnDismissListener {
    public final LandingPageActivity activity;

    public LandingDismissListener(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.isDiscardDialogShown = false;
    }
}
