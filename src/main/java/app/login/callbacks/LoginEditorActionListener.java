/*
 * Keyboard editor listener that treats the IME Done action on the login field as a tap on the
 * login button.
 */
package app.login.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import it.bps.scrigno.features.login.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true consumes Done; every other action id returns false, so the platform's
        // default handling still runs for it.
        if (i == EditorInfo.IME_ACTION_DONE) {
            this.fragment.loginButtonTap();
            return true;
        }
        return false;
    }
}
