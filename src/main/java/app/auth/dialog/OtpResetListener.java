/*
 * Click handler that asks the no-app steps pager adapter to reset its OTP error on every tap.
 */
package app.auth.dialog;

import android.view.View;

public final class OtpResetListener implements View.OnClickListener {
    public final StepsPagerAdapterNoApp otpAdapter;

    public OtpResetListener(StepsPagerAdapterNoApp otpAdapter) {
        this.otpAdapter = otpAdapter;
    }

    @Override
    public void onClick(View v) {
        this.otpAdapter.resetOtpError();
    }
}
