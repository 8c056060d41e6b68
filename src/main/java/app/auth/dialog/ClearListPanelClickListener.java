/*
 * Click handler for a StepsPagerAdapterApp that hides the keyboard for the adapter's activity and
 * then fires the adapter's proceed callback with a null result.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.utils.Utils;

public final class ClearListPanelClickListener implements View.OnClickListener {
    public final StepsPagerAdapterApp owner;

    public ClearListPanelClickListener(StepsPagerAdapterApp adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            Utils.hideKeyboard(owner.activity);
            // With no callback set the tap only hides the keyboard; a callback that throws still
            // gets the exit hook through the catch path below.
            if (owner.proceedCallback != null) {
                owner.proceedCallback.onResult(null);
            }
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
