/*
 * Runnable that shows the login_no_rapporti string resource as an error on the fragment, then
 * clears the password with true.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;
import it.popso.SCRIGNOapp.R;

public final class NoRapportiRunnable implements Runnable {
    public final LoginFragment fragment;

    public NoRapportiRunnable(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.fragment.showErrorMessage(this.fragment.getResources().getString(R.string.login_no_rapporti));
        this.fragment.clearPassword(true);
    }
}
