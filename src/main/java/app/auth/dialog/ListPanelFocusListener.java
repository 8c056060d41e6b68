/*
 * Focus listener that resets the OTP error of a StepsPagerAdapterApp.
 */
package app.auth.dialog;

import android.view.View;

public final class ListPanelFocusListener implements View.OnFocusChangeListener {
    public final StepsPagerAdapterApp adapter;

    public ListPanelFocusListener(StepsPagerAdapterApp adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so both gaining and losing focus reset the error.
        adapter.resetOtpError();
    }
}
