/*
 * Submit handler for the pager adapter. It hides the keyboard for the adapter's activity, then
 * calls listenerPrimary with a null result if one is set.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class SubmitClickListener implements View.OnClickListener {
    public final DispositivePagerAdapter holder;

    public SubmitClickListener(DispositivePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            Utils.hideKeyboard(holder.activity);
            // The listener is read at click time, so one set after this handler was built is still
            // used. When it is null, the click only hides the keyboard.
            ResultCallback listener = holder.listenerPrimary;
            if (listener != null) {
                listener.onResult(null);
            }
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
