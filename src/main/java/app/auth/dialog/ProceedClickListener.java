/*
 * Handler for OtpDialog's proceed button. It hides the keyboard, then calls onConfirm with a null
 * result if the caller set one; without a callback the click only closes the keyboard. This
 * listener itself never dismisses the dialog.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import app.core.util.ResultCallback;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.utils.Utils;

import java.util.Objects;

public final class ProceedClickListener implements View.OnClickListener {
    public final OtpDialog dialog;

    public ProceedClickListener(OtpDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public final Activity activity;

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            Objects.requireNonNull(dialog);
            Utils.hideKeyboard(activity);
            ResultCallback resultCallback = dialog.onConfirm;
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
