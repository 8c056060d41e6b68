/*
 * Resets the login form after the login check subscriber's failure path: the button is clickable
 * again, progress hidden and password cleared.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;

public final class LoginErrorResetRunnable implements Runnable {
    public final LoginFragment.LoginCheckSubscriber owner;

    public LoginErrorResetRunnable(LoginFragment.LoginCheckSubscriber owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.fragment.loginbutton.setClickable(true);
        owner.fragment.hideProgressDialog();
        owner.fragment.clearPassword(true);
    }
}
