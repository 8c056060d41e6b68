/*
 * Click handler that asks its StepsPagerAdapterNoApp owner to reset the OTP error state, wrapped
 * in Dynatrace enter and exit calls.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ResendListener implements View.OnClickListener {
    public final StepsPagerAdapterNoApp owner;

    public ResendListener(StepsPagerAdapterNoApp panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            owner.resetOtpError();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
