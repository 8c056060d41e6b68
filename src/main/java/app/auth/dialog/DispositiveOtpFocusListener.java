/*
 * Focus listener that calls the adapter's clearOtp on any focus change, gained or lost, emptying
 * the OTP error views.
 */
package app.auth.dialog;

import android.view.View;

public final class DispositiveOtpFocusListener implements View.OnFocusChangeListener {
    public final DispositivePagerAdapter adapter;

    public DispositiveOtpFocusListener(DispositivePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.adapter.clearOtp();
    }
}
