package app.auth.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the OTP dialog's errors on every keystroke, so a shown error lasts only until the user
 * types.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final OtpDialogView dialog;

    public OtpTextWatcher(OtpDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.clearErrors();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
