/*
 * Click listener that dismisses an InfoBottomSheet, wrapped in Dynatrace click enter and exit
 * callbacks.
 */
package app.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class DismissClickListener implements View.OnClickListener {
    public final InfoBottomSheet dialog;

    public DismissClickListener(InfoBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Callback.onClick_ENTER(it);
        try {
            // The finally block makes onClick_EXIT run even if dismiss throws, so enter and exit
            // stay paired.
            dialog.dismiss();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
