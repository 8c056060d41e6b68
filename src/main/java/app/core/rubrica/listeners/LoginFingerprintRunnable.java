package app.core.rubrica.listeners;

import it.bps.scrigno.features.login.LoginFragment;

public final class LoginFingerprintRunnable implements Runnable {
    public final LoginFragment loginFragment;
    public final l.b.k.g dialog;

    public LoginFingerprintRunnable(LoginFragment loginFragment, l.b.k.g dialog) {
        this.loginFragment = loginFragment;
        this.dialog = dialog;
    }

    /**
     * Posted by FingerprintDialog 1000 ms after the recognised dialog appears. It hands that
     * dialog on to the login fragment.
     */
    @Override
    public final void run() {
        LoginFragment loginFragment = this.loginFragment;
        l.b.k.g dialog = this.dialog;
        int flag = FingerprintDialog.DEFAULT_FLAG;
        loginFragment.callFingerprintLogin(dialog);
    }
}
