package app.auth.dialog;

import android.view.View;

/**
 * A tap on the OTP field of the app-authentication wizard resets the OTP error, as
 * OtpResetListener does for the wizard without the app.
 */
public final class OtpResetClickListener implements View.OnClickListener {
    public final StepsPagerAdapterApp otpAdapter;

    public OtpResetClickListener(StepsPagerAdapterApp otpAdapter) {
        this.otpAdapter = otpAdapter;
    }

    @Override
    public void onClick(View v) {
        this.otpAdapter.resetOtpError();
    }
}
