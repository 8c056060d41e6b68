/*
 * Dismisses the activity's progress dialog and then shows a long toast with the
 * impostazioni_msg_cambio_lingua string, so the message appears after the waiting indicator is
 * gone.
 */
package app.landing.tasks;

import android.widget.Toast;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.popso.SCRIGNOapp.R;

public final class LanguageChangedTask implements Runnable {
    public final LandingPageActivity activity;
    public LanguageChangedTask(LandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
            activity.hideProgressDialog();
            Toast.makeText(activity, activity.getString(R.string.impostazioni_msg_cambio_lingua), Toast.LENGTH_LONG).show();
    }
}
