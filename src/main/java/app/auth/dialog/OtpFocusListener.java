/*
 * Clears the OtpDialog's errors on every focus change of the code field, whether focus is gained
 * or lost.
 */
package app.auth.dialog;

import android.view.View;

public final class OtpFocusListener implements View.OnFocusChangeListener {
    public final OtpDialog dialog;

    public OtpFocusListener(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.dialog.clearErrors();
    }
}
