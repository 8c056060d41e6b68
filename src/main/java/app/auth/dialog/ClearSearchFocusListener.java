/*
 * Focus listener that resets the OTP error of a StepsPagerAdapterNoApp.
 */
package app.auth.dialog;

import android.view.View;

public final class ClearSearchFocusListener implements View.OnFocusChangeListener {
    public final StepsPagerAdapterNoApp adapter;

    public ClearSearchFocusListener(StepsPagerAdapterNoApp adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so the reset runs both when focus is gained and when it is lost.
        adapter.resetOtpError();
    }
}
