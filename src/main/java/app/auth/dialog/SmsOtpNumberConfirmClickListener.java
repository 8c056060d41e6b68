/*
 * Click handler that hides the keyboard for an SmsOtpDialog's owner activity and then passes null
 * to the dialog's primaryHelper callback, if set.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.utils.Utils;

public final class SmsOtpNumberConfirmClickListener implements View.OnClickListener {
    public final SmsOtpDialog owner;

    public SmsOtpNumberConfirmClickListener(SmsOtpDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // The keyboard is hidden before the callback, so it is already closed whatever the
            // callback does next.
            Utils.hideKeyboard(owner.getOwnerActivity());
            if (owner.primaryHelper != null) {
                owner.primaryHelper.onResult(null);
            }
            Callback.onClick_EXIT();
        } catch (Throwable t) {
            Callback.onClick_EXIT();
            throw t;
        }
    }
}
