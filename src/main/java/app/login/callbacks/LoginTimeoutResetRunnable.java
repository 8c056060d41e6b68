/*
 * Performs the same reset as LoginErrorResetRunnable, but is owned by the login request
 * subscriber: button clickable, progress dialog hidden, password cleared.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;

public final class LoginTimeoutResetRunnable implements Runnable {
    public final LoginFragment.LoginRequestSubscriber owner;

    public LoginTimeoutResetRunnable(LoginFragment.LoginRequestSubscriber owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        owner.fragment.loginbutton.setClickable(true);
        owner.fragment.hideProgressDialog();
        owner.fragment.clearPassword(true);
    }
}
