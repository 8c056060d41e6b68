/*
 * Click handler for the OTP page's proceed button: it hides the soft keyboard through the
 * adapter's activity, then passes null to the adapter's proceedCallback if one is set.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class CancelClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View imageView1) {
        StepsPagerAdapterNoApp stepsPagerAdapter = owner;
        Callback.onClick_ENTER(imageView1);
        // The finally block closes every monitoring enter call, even when hideKeyboard or the
        // callback throws.
        try {
            Utils.hideKeyboard(stepsPagerAdapter.activity);
            ResultCallback cancelCallback = stepsPagerAdapter.proceedCallback;
            if (cancelCallback != null) {
                cancelCallback.onResult(null);
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
    public CancelClickListener( StepsPagerAdapterNoApp stepsPagerAdapter) {
        owner = stepsPagerAdapter;

    }

    /**
     * Read on each click, so callbacks replaced on the adapter after construction are still picked
     * up.
     */
    public final StepsPagerAdapterNoApp owner;

}
