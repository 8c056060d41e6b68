/*
 * Click handler that calls ripeti on the box's pagareFragment, passing the box's disposizione.
 * Both fields are read at click time, so any later changes to the box are picked up.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BoxDisposizioni;

public final class DisposizioniRetryClickListener implements View.OnClickListener {
    public final BoxDisposizioni box;

    public DisposizioniRetryClickListener(BoxDisposizioni box) {
        this.box = box;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            box.pagareFragment.ripeti(box.disposizione);
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
