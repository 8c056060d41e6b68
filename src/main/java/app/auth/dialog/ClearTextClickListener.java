/*
 * Click handler that calls the adapter's secondary result callback with a null result, if one is
 * set, and then empties the adapter's OTP field.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearTextClickListener implements View.OnClickListener {
    public final DispositivePagerAdapter holder;

    public ClearTextClickListener(DispositivePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            ResultCallback listener = holder.listenerSecondary;
            if (listener != null) {
                listener.onResult(null);
            }

            // The field is emptied even when no listener is set, and only after the callback, so a
            // listener that reads the field still finds the old text.
            holder.otpField.setText("");
        } finally {
            Callback.onClick_EXIT();
        }
    }


}
