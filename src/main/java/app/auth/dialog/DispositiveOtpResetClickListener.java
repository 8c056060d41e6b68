/*
 * Click handler that hands the work to the pager adapter's clearOtp. Because onClick_EXIT sits in
 * finally, the ENTER/EXIT calls stay paired even if clearOtp throws.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class DispositiveOtpResetClickListener implements View.OnClickListener {
    public final DispositivePagerAdapter holder;

    public DispositiveOtpResetClickListener(DispositivePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);

        try {
            holder.clearOtp();
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
