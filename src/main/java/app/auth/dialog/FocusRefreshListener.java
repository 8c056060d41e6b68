/*
 * Focus listener that calls the hardware OTP dialog's clearErrors on every focus change, gained or
 * lost.
 */
package app.auth.dialog;

import android.view.View;

public final class FocusRefreshListener implements View.OnFocusChangeListener {
    public final HardwareOtpDialog owner;

    public FocusRefreshListener(HardwareOtpDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.owner.clearErrors();
    }
}
