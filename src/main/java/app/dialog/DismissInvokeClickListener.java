/*
 * Dismisses an InfoBottomSheet and then runs an extra Kotlin action, bracketed by Dynatrace click
 * callbacks.
 */
package app.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlin.jvm.functions.Function0;

public final class DismissInvokeClickListener implements View.OnClickListener {
    public final InfoBottomSheet dialog;
    public final Function0 onDismiss;

    public DismissInvokeClickListener(InfoBottomSheet dialog, Function0 onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onClick(View it) {
        Callback.onClick_ENTER(it);
        try {
            dialog.dismiss();
            // Runs only after dismiss returns; if dismiss throws, onDismiss is skipped but
            // onClick_EXIT still runs from finally.
            onDismiss.invoke();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
