/*
 * Shared stateless click handler, reachable through INSTANCE, whose click does nothing except
 * report its start and end to the monitoring callbacks.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View imageView) {
        int i = SelectorTipoVeicolo.DEFAULT_POSITION;
        Callback.onClick_ENTER(imageView);
        try {
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
