/*
 * Confirm handler for OtpWizardDialog. It takes the pager's adapter as a StepsPagerAdapterApp,
 * hides the keyboard for that adapter's activity, and calls its proceedCallback with a null result
 * if one is set.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class WizardConfirmClickListener implements View.OnClickListener {
    public final OtpWizardDialog dialog;

    public WizardConfirmClickListener(OtpWizardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            // The cast throws ClassCastException if any other adapter type is set on the pager.
            StepsPagerAdapterApp adapter = (StepsPagerAdapterApp) dialog.viewPager.getAdapter();
            Utils.hideKeyboard(adapter.activity);
            ResultCallback callback = adapter.proceedCallback;
            if (callback != null) {
                callback.onResult(null);
            }

        } finally {
            Callback.onClick_EXIT();
        }

    }
}
