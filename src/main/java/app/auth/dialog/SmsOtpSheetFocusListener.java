package app.auth.dialog;

import android.view.View;

/**
 * Clears the dialog's errors on every focus change, both gaining and losing focus, since hasFocus
 * is not checked.
 */
public final class SmsOtpSheetFocusListener implements View.OnFocusChangeListener {
    public final SmsOtpActionSheetDialog owner;

    public SmsOtpSheetFocusListener(SmsOtpActionSheetDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.clearErrors();
    }
}
