/*
 * Turns a view click into the contacts activity's back handling. The call is wrapped in Dynatrace
 * ENTER/EXIT tracking.
 */
package app.rubrica.contactdetail;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.rubrica.RubricaActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final RubricaActivity activity;

    public BackPressClickListener(RubricaActivity rubricaActivity) {
        this.activity = rubricaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // The activity then behaves exactly as for a back press, whatever that does in its
            // current state.
            this.activity.onBackPressed();
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
