/*
 * Focus listener that clears the errors of an SmsOtpDialog whenever focus is gained or lost.
 */
package app.auth.dialog;

import android.view.View;

public final class PanelFocusListener implements View.OnFocusChangeListener {
    public final SmsOtpDialog owner;

    public PanelFocusListener(SmsOtpDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.clearErrors();
    }
}
